/*
 * Keeps the profile fragment, its resources and the open popup, if any.
 */
package app.profile.ui

import android.widget.PopupWindow
import co.braterix.presentation.main.home.profile.ProfileFragment

class ProfilePopupHelper(
    val fragment: ProfileFragment,
    val resources: AndroidContextResources
) {

    var popupWindow: PopupWindow? = null
}

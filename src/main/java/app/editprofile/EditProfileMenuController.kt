/*
 * Holds an EditProfileFragment with its mutable Menu, initially null.
 */
package app.editprofile

import android.view.Menu
import co.braterix.presentation.main.home.profile.edit.EditProfileFragment

class EditProfileMenuController(val fragment: EditProfileFragment) {
    var menu: Menu? = null
}

/*
 * Callback that sets the menu item's icon to the non-null drawable it receives.
 */
package co.braterix.presentation.main

import android.graphics.drawable.Drawable
import android.view.MenuItem

class LoadedAvatarIcon(private val menuItem: MenuItem) : (Drawable) -> Unit {

    override fun invoke(resource: Drawable) {
        menuItem.icon = resource
    }
}

/*
 * Callback taking an optional drawable that it does not use. Each call replaces the menu item's
 * icon with the profile selector drawable, loaded from the context in the screen dependencies.
 */
package co.braterix.presentation.main

import android.graphics.drawable.Drawable
import android.view.MenuItem
import androidx.core.content.ContextCompat
import app.main.MainScreenDependencies
import co.braterix.R

class PlaceholderAvatarIcon(
    private val menuItem: MenuItem,
    private val bottomNav: MainScreenDependencies,
) : (Drawable?) -> Unit {

    override fun invoke(drawable: Drawable?) {
        menuItem.icon = ContextCompat.getDrawable(
            /* context = */ bottomNav.resources.context,
            /* id = */ R.drawable.selector_nav_profile,
        )
    }
}

package co.braterix.presentation.main

import android.view.MenuItem
import androidx.navigation.ui.NavigationUI
import app.main.MainScreenDependencies
import com.google.android.material.navigation.NavigationBarView

/**
 * Navigates to the tab's screen. The first time the friends tab is picked, a friends screen left on
 * the back stack (opened through a deep link before) is dropped first, so the tab opens on its own
 * start.
 */
class ClearFriendsDestinationOnce(
    private val bottomNav: MainScreenDependencies
) : NavigationBarView.OnItemSelectedListener {

    private var cleared = false

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val controller = bottomNav.controller.get()
        val friendsDestination = bottomNav.bottomNavSupported[MainTab.FRIENDS.number]
        if (!cleared && item.itemId == friendsDestination) {
            cleared = true
            controller.popBackStack(friendsDestination, true)
        }
        return NavigationUI.onNavDestinationSelected(item, controller)
    }
}

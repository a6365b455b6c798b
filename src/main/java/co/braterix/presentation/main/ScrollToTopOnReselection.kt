package co.braterix.presentation.main

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * Picking the tab that is already shown is deliberately ignored: the screen stays as it is, and
 * its navigation is not started again.
 */
class ScrollToTopOnReselection : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
    }
}

package co.braterix.presentation.main

import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.main.MainScreenDependencies

/**
 * Slides the bottom bar in on the screens it serves (the top-level destinations) and out below the
 * screen everywhere else.
 */
class ToggleBottomNavVisibility(
    private val bottomNav: MainScreenDependencies
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id in bottomNav.bottomNavSupported) {
            bottomNav.animator.animateBottomNavigation(DecelerateInterpolator(), 0f)
        } else {
            bottomNav.animator.animateBottomNavigation(
                AccelerateInterpolator(),
                bottomNav.bottomNavigationView.height.toFloat()
            )
        }
    }
}

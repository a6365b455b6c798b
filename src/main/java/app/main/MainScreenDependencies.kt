package app.main

import app.controller.MainActivityControllerImpl
import co.braterix.presentation.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Depots main screen's dependencies
 *
 * @property bottomNavSupported List of supported screens for bottom navigation view
 * @property activity [MainActivity]
 * @property animator [BottomNavAnimator]
 * @property controller [MainActivityControllerImpl]
 * @property resources [ResourceProvider]
 */
class MainScreenDependencies(
    val bottomNavSupported: List<Int>,
    val activity: MainActivity,
    val animator: BottomNavAnimator,
    val controller: MainActivityControllerImpl,
    val resources: ResourceProvider
) {

    /**
     * Bottom navigation view
     */
    val bottomNavigationView: BottomNavigationView
        get() = activity.binding.bottomNavigationView
}

package app.main

import androidx.navigation.NavController
import co.braterix.presentation.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Provider

/**
 * Depots main screen's dependencies
 *
 * @property bottomNavSupported List of supported screens for bottom navigation view
 * @property activity [MainActivity]
 * @property animator [BottomNavAnimator]
 * @property controller the provider of the activity's [NavController]
 * @property resources [ContextHolder]
 */
class MainScreenDependencies(
    val bottomNavSupported: List<Int>,
    val activity: MainActivity,
    val animator: BottomNavAnimator,
    val controller: Provider<NavController>,
    val resources: ContextHolder
) {

    /**
     * Bottom navigation view
     */
    val bottomNavigationView: BottomNavigationView
        get() = activity.binding.bottomNavigation
}

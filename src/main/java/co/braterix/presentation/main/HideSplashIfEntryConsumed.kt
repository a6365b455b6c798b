package co.braterix.presentation.main

import androidx.core.splashscreen.SplashScreen

/**
 * Keeps the splash screen up while the main state still shows it; the view model hides it once the
 * start-up delay has passed.
 */
class HideSplashIfEntryConsumed(private val activity: MainActivity) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = activity.viewModel.state.value.isSplashVisible
}

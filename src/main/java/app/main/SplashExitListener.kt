/*
 * Fades the splash screen view to transparent over half a second when the splash exits, then
 * removes it. The callback runs only if the activity registers this listener on its splash screen.
 */
package app.main

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import co.braterix.presentation.main.MainActivity

/**
 * Class that listens for splash exit animation
 *
 * @property activity [MainActivity]
 */
class SplashExitListener(
    private val activity: MainActivity
) : SplashScreen.OnExitAnimationListener {

    override fun onSplashScreenExit(splashScreenView: SplashScreenViewProvider) {
        splashScreenView.view
            .animate()
            .setDuration(ANIMATION_DURATION)
            .alpha(0f)
            .withEndAction {
                // Removal waits for the end of the fade, since removing earlier would cut the
                // animation off.
                splashScreenView.remove()
            }
            .start()
    }

    private companion object {
        const val ANIMATION_DURATION = 500L
    }
}

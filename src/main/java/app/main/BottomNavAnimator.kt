package app.main

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BaseInterpolator
import co.braterix.presentation.main.MainActivity

/**
 * Animates bottom navigation view on supported fragments
 *
 * @property activity [MainActivity]
 */
class BottomNavAnimator(
    private val activity: MainActivity
) {

    /**
     * A function that handles animation of bottom navigation view on supported fragments
     *
     * @param interpolator An interpolator which defines the rate of change of an animation
     * @param translationY Distance to animate on Y axis
     */
    fun animateBottomNavigation(interpolator: BaseInterpolator, translationY: Float) {
        activity.binding.bottomNavigation.apply {
            // Cancels view-based animations only; an ObjectAnimator started by an earlier call is
            // not affected.
            clearAnimation()
            // The target is an absolute translationY, so 0f brings the bar back to its resting
            // position.
            ObjectAnimator.ofFloat(
                activity.binding.bottomNavigation,
                View.TRANSLATION_Y,
                translationY
            ).apply {
                duration = ANIMATION_DURATION
                this.interpolator = interpolator
            }.start()
        }
    }

    private companion object {
        /**
         * Slide duration in milliseconds.
         */
        const val ANIMATION_DURATION = 300L
    }
}

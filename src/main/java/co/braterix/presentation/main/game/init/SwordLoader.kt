/*
 * Shows a two-layer sword drawable as its background and animates each layer's level from 0 to
 * 10000 forever. The animators start at construction, are restarted on attach if they are not
 * running, and are cancelled on detach.
 */
package co.braterix.presentation.main.game.init

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import co.braterix.R

class SwordLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
): View(context, attrs) {

    private val animators = mutableListOf<ObjectAnimator>()

    private fun startLevelAnimation(d: Drawable){

        // Each animator sweeps the full Drawable level range once per 1000 ms with ease-in-out,
        // restarting from 0 on every repeat.
        animators += ObjectAnimator.ofInt(d, "level", 0, 10_000).apply {
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 1_000
            start()
        }
    }

    init{
        // The resource must be a LayerDrawable, and its first two layers are the ones animated.
        val mDrawable = ContextCompat.getDrawable(context, R.drawable.loader_swords) as LayerDrawable
        val sword1 = mDrawable.getDrawable(0)
        val sword2 = mDrawable.getDrawable(1)

        startLevelAnimation(sword1)
        startLevelAnimation(sword2)

        background = mDrawable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A cancelled animator reports isStarted as false, so re-attaching restarts it from level
        // 0.
        animators.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        animators.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }

}

/*
 * Builds a LinearLayout holding three views inflated from the same item layout, each given its own
 * background tint colour. They are added in won, drew, lost order during construction, so child
 * indices 0 to 2 follow that order. The lateinit fields are all assigned in init, so they are
 * ready once the constructor returns.
 */
package co.braterix.presentation.main.home.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import co.braterix.R

class ProfileProgressStats(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    lateinit var wonView: View
    lateinit var drewView: View
    lateinit var lostView: View

    init {
        LayoutInflater.from(context).apply {
            // Passing this layout as parent with attachToRoot false lets the item's layout params
            // be built for a LinearLayout, while addView then attaches it explicitly.
            wonView = inflate(R.layout.item_progress_stats, this@ProfileProgressStats, false).apply {
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.emerald)
                addView(this)
            }
            drewView = inflate(R.layout.item_progress_stats, this@ProfileProgressStats, false).apply {
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.dolly)
                addView(this)
            }
            lostView = inflate(R.layout.item_progress_stats, this@ProfileProgressStats, false).apply {
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.chestnutRose)
                addView(this)
            }
        }
    }
}

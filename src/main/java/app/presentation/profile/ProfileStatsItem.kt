/*
 * Shows a user's won, drew and lost counts as a FastAdapter data-binding list item. createBinding
 * inflates the stats layout. bindView hands the model to the binding, sizes three bar segments in
 * proportion to the counts, and picks a corner shape for each segment so that the outer ends of
 * the bar are rounded.
 */
package app.presentation.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import co.braterix.R
import app.databinding2.ProfileStatsBinding
import ranking.UserStats
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

class ProfileStatsItem(stats: UserStats) : ModelAbstractBindingItem<UserStats, ProfileStatsBinding>(stats) {

    init {
        // The identifier is fixed to the item's id resource, so every instance of this item shares
        // one identifier.
        identifier = R.id.itemProfileStats.toLong()
    }

    override val type get() = R.id.itemProfileStats

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ProfileStatsBinding {
        return DataBindingUtil.inflate(
            inflater,
            R.layout.item_profile_stats,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )
    }

    override fun bindView(binding: ProfileStatsBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        model.also {
            binding.setStats(it)
            binding.statsView.apply {
                // A width of 0 with a weight gives each segment its share of the row. For example,
                // 3 won, 1 drew and 0 lost give won three quarters, drew one quarter and lost
                // nothing. A height of -1 is MATCH_PARENT.
                wonView.layoutParams = LinearLayout.LayoutParams(0, -1, it.won.toFloat())
                drewView.layoutParams = LinearLayout.LayoutParams(0, -1, it.drew.toFloat())
                lostView.layoutParams = LinearLayout.LayoutParams(0, -1, it.lost.toFloat())
                val wonIsZero = it.won == 0
                val drewIsZero = it.drew == 0
                val lostIsZero = it.lost == 0

                // Round the outer corners of the first and last non-empty segments
                wonView.setBackgroundResource(
                    when {
                        (it.won > 0) and drewIsZero and lostIsZero -> R.drawable.shape_stats_corners_all
                        else -> R.drawable.shape_stats_corners_start
                    }
                )

                drewView.setBackgroundResource(
                    when {
                        // Drew is the only visible segment when won and lost are zero. It is the
                        // right end when only lost is zero, the left end when only won is zero,
                        // and otherwise it sits in the middle.
                        wonIsZero and (it.drew > 0) and lostIsZero -> R.drawable.shape_stats_corners_all
                        (it.won > 0) and (it.drew > 0) and lostIsZero -> R.drawable.shape_stats_corners_end
                        wonIsZero and (it.drew > 0) and (it.lost > 0) -> R.drawable.shape_stats_corners_start
                        else -> R.drawable.shape_stats_corners_middle
                    }
                )

                lostView.setBackgroundResource(
                    when {
                        wonIsZero and drewIsZero and (it.lost > 0) -> R.drawable.shape_stats_corners_all
                        else -> R.drawable.shape_stats_corners_end
                    }
                )

                invalidate()
            }
        }
    }
}

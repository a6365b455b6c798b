/*
 * Attaches a click hook to rank header rows: FastAdapter calls onBind for each holder to find the
 * view to listen on, and onClick then runs the supplied callback. Only holders bound to
 * ImageProgressBinding get a listener, placed on their action button.
 */
package co.braterix.presentation.main.ranks.item.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ImageProgressBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.ui.ranking.RankHeaderItem

class ClickShareStatistics(private val listener: () -> Unit = {}) :
    ClickEventHook<RankHeaderItem>() {
    // Holders not bound to ImageProgressBinding return null, so no click listener is attached to
    // them.
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return (viewHolder as? BindingViewHolder<*>)?.binding?.let {
            when (it) {
                is ImageProgressBinding -> it.actionButton
                else -> null
            }
        }
    }

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<RankHeaderItem>,
        item: RankHeaderItem
    ) {
        // The view, position and item are ignored, and the default listener does nothing.
        listener.invoke()
    }
}

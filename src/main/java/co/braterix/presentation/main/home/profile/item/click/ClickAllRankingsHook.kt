/*
 * Routes taps on the footer row's button to a caller-supplied callback; FastAdapter asks onBind
 * which view to watch, then calls onClick for taps on that view.
 */
package co.braterix.presentation.main.home.profile.item.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SingleButtonBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.profile.item.ProfileAllRankingsFooterItem

class ClickAllRankingsHook(private val listener: () -> Unit = {}) :
    ClickEventHook<ProfileAllRankingsFooterItem>() {

    // Returns null, so no click is attached, when the holder is not a binding holder or its
    // binding is not a SingleButtonBinding.
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return (viewHolder as? BindingViewHolder<*>)?.binding
            ?.let { it as? SingleButtonBinding }
            ?.button
    }

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<ProfileAllRankingsFooterItem>,
        item: ProfileAllRankingsFooterItem
    ) {
        listener()
    }
}

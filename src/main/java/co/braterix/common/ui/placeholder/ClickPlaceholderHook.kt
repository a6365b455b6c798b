package co.braterix.common.ui.placeholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.databinding.ResultBinding
import placeholder.PlaceholderItem

class ClickPlaceholderHook(
    val listener: () -> Unit = {}
) : ClickEventHook<PlaceholderItem>() {

    // Returns the view that gets the click listener. Holders without a ResultBinding
    // give null, so they get no click.
    override fun onBind(viewHolder: RecyclerView.ViewHolder) = when (viewHolder) {
        is BindingViewHolder<*> -> (viewHolder.binding as? ResultBinding)?.actionButton
        else -> null
    }

    // Position and item are ignored; every placeholder click calls the same listener.
    override fun onClick(
        view: View,
        position: Int,
        fastAdapter: FastAdapter<PlaceholderItem>,
        item: PlaceholderItem
    ) = listener.invoke()
}

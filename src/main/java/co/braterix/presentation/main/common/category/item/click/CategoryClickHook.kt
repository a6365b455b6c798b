/*
 * Routes clicks on the frame of ProfileBinding rows to the listener, passing the clicked item's
 * CategoryItemState identifier. The no-argument constructor supplies CategoryDefaultListener, so
 * those clicks then do nothing.
 */
package co.braterix.presentation.main.common.category.item.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.CategoryItem
import app.category.CategoryItemState
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.databinding2.ProfileBinding

class CategoryClickHook(
    @JvmField val listener: (String) -> Unit
) : ClickEventHook<CategoryItem>() {
    constructor() : this(CategoryDefaultListener)

    /**
     * Only rows bound through ProfileBinding yield a view; any other holder gets null, so its
     * clicks are not hooked.
     */
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
        (viewHolder as? BindingViewHolder<*>)?.binding.let { it as? ProfileBinding }
            ?.frame

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<CategoryItem>,
        item: CategoryItem
    ) {
        // The model is cast without a check, so an item whose model is not a CategoryItemState
        // throws ClassCastException here and the listener never runs.
        val pk = (item.model as CategoryItemState).identifier
        listener.invoke(pk)
    }
}

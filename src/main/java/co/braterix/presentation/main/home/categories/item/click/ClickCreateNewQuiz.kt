/*
 * Forwards taps on the primary button of a footer item's ButtonsBinding to the callback given at
 * construction, which does nothing by default. FastAdapter uses onBind to find the view to listen
 * on, and onClick ignores both the position and the item.
 */
package co.braterix.presentation.main.home.categories.item.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ButtonsBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.category3.CategoryFooterItem

class ClickCreateNewQuiz(
    private val listener: () -> Unit = {},
) : ClickEventHook<CategoryFooterItem>() {

    // Returning null for any other holder or binding type leaves that row without this click
    // listener.
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        return if (viewHolder is BindingViewHolder<*>) {
            when (val binding = viewHolder.binding) {
                is ButtonsBinding  -> binding.primaryButton
                else -> null
            }
        } else {
            null
        }
    }

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<CategoryFooterItem>,
        item: CategoryFooterItem,
    ) {
        listener()
    }
}

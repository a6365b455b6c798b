package co.braterix.presentation.main.home.friends.item.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.databinding2.CardBinding2
import app.ui.friendssearch.SearchFriendsBoxItem

/**
 * Event click hook to search friends box
 */
class SearchFriendsClickHook(
	val listener: () -> Unit = { },
) : ClickEventHook<IItem<*>>() {
	// Any other binding gives null, so only search-box cards receive this click.
	override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
		val binding = (viewHolder as? BindingViewHolder<*>)?.binding
		// Return card of "search friends box" for whole card to be clickable
		return (binding as? CardBinding2)?.cardView
	}

	override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*>>, item: IItem<*>) {
		// Clicks arrive only from search-box cards, so any other item type throws here.
		val searchFriendsBoxItem = (item as SearchFriendsBoxItem)
		listener.invoke()
	}
}

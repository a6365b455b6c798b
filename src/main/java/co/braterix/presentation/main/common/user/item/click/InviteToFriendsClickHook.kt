/*
 * Routes clicks on the muteButton of QuestionCardBinding rows to the listener. It wraps the
 * clicked item's UserItemState identifier and username in an InviteHolder. Any other holder gets
 * null from onBind and is not hooked.
 */
package co.braterix.presentation.main.common.user.item.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.databinding2.QuestionCardBinding
import app.friends2.InviteHolder
import useritem.UserItem
import useritem.UserItemState

class InviteToFriendsClickHook(
    @JvmField val listener: (InviteHolder) -> Unit
) : ClickEventHook<UserItem>() {
    /**
     * With no listener given, InviteToFriendsDefaultListener is used, so clicks do nothing.
     */
    constructor() : this(InviteToFriendsDefaultListener)

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
        (viewHolder as? BindingViewHolder<*>)?.binding.let { it as? QuestionCardBinding }
            ?.muteButton

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<UserItem>,
        item: UserItem
    ) {
        val pk = (item.model as UserItemState).identifier
        // The model is cast a second time to read the username. Either cast throws
        // ClassCastException if the model is not a UserItemState.
        listener.invoke(InviteHolder(pk, (item.model as UserItemState).username))
    }
}

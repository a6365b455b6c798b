/*
 * Routes clicks on the cardView of QuestionCardBinding rows to the listener, passing the clicked
 * item's UserItemState identifier. Any other holder gets null from onBind, so no click is attached
 * to it.
 */
package co.braterix.presentation.main.common.user.item.click

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.databinding2.QuestionCardBinding
import useritem.UserItem
import useritem.UserItemState

class UserClickHook(
    @JvmField val listener: (String) -> Unit
) : ClickEventHook<UserItem>() {
    /**
     * With no listener given, UserDefaultListener is used and card clicks have no effect.
     */
    constructor() : this(UserDefaultListener)

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
        (viewHolder as? BindingViewHolder<*>)?.binding.let { it as? QuestionCardBinding }
            ?.cardView

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<UserItem>,
        item: UserItem
    ) {
        listener.invoke((item.model as UserItemState).identifier)
    }
}

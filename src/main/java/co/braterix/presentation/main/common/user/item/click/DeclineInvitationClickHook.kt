/*
 * Routes clicks on the reportButton of QuestionCardBinding rows to the listener, passing the
 * clicked item's UserItemState invitationId. Any other holder gets null from onBind, so
 * FastAdapter attaches no click to it.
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

class DeclineInvitationClickHook(
    @JvmField val listener: (String) -> Unit
) : ClickEventHook<UserItem>() {
    /**
     * With no listener given, DeclineInvitationDefaultListener is used and clicks on the button
     * have no effect.
     */
    constructor() : this(DeclineInvitationDefaultListener)

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
        (viewHolder as? BindingViewHolder<*>)?.binding.let { it as? QuestionCardBinding }
            ?.reportButton

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<UserItem>,
        item: UserItem
    ) {
        // An unchecked cast: a model that is not a UserItemState throws ClassCastException before
        // the listener is called.
        val i = (item.model as UserItemState).invitationId
        listener.invoke(i)
    }
}

/*
 * Forwards clicks on notification rows to a listener as a NotificationDeepLink built from the
 * clicked item's model. The listener defaults to doing nothing, which the view model's placeholder
 * state relies on.
 */
package co.braterix.presentation.main.home.notifications.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.StatsHeaderBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import app.notification.NotificationDeepLink
import app.notification.NotificationItem

class ClickNotification(
    private val listener: (NotificationDeepLink) -> Unit = {}
) : ClickEventHook<NotificationItem>() {

    // The whole root of a StatsHeaderBinding row becomes the click target; any other holder
    // returns null and gets no click handling.
    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        // Only holders bound to an StatsHeaderBinding expose a clickable view
        val view = when (viewHolder is BindingViewHolder<*> && viewHolder.binding is StatsHeaderBinding) {
            true -> (viewHolder as BindingViewHolder<*>).binding as StatsHeaderBinding
            false -> null
        }
        return view?.root
    }

    // Only the item's model is read; position and adapter do not affect the result.
    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<NotificationItem>, item: NotificationItem) {
        with(item.model) {
            listener(NotificationDeepLink(identifier, type, deepLink))
        }
    }
}

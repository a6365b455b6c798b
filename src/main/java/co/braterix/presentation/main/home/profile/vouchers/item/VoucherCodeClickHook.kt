/*
 * Routes clicks on a voucher row to a listener. FastAdapter calls onBind to find the view to
 * watch, and onClick hands that item's model to the listener.
 */
package co.braterix.presentation.main.home.profile.vouchers.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProfileHeaderBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook
import voucher.item.VoucherItem
import voucher.item.VoucherItemState

class VoucherCodeClickHook(
    private val listener: (VoucherItemState) -> Unit = DefaultVoucherClick
) : ClickEventHook<VoucherItem>() {

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        // Yields null when the holder isn't a binding holder or its binding isn't a
        // ProfileHeaderBinding; otherwise nameView is the view watched for clicks.
        return (viewHolder as? BindingViewHolder<*>)
            ?.binding
            ?.let { it as? ProfileHeaderBinding }
            ?.nameView
    }

    override fun onClick(
        v: View,
        position: Int,
        fastAdapter: FastAdapter<VoucherItem>,
        item: VoucherItem
    ) {
        // Only the item's model reaches the listener; view and position are dropped.
        listener.invoke(item.model)
    }
}

package vouchers

import app.vouchers.VouchersState
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.util.function.Supplier

/**
 * The vouchers list: the placeholder section first, then the vouchers.
 */
class VouchersAdapter : Supplier<FastAdapter<GenericItem>> {
    val placeholderAdapter = FastItemAdapter<GenericItem>()
    val voucherAdapter = FastItemAdapter<GenericItem>()
    val adapter: FastAdapter<GenericItem> = FastItemAdapter<GenericItem>().addAdapters(
        listOf(placeholderAdapter, voucherAdapter)
    )

    override fun get(): FastAdapter<GenericItem> = adapter

    /**
     * Shows the placeholder or the vouchers; the other section is cleared.
     */
    fun submitList(state: VouchersState) {
        if (state.showPlaceholder) {
            voucherAdapter.clear()
            placeholderAdapter.setNewList(state.placeholderItem)
        } else {
            placeholderAdapter.clear()
            voucherAdapter.setNewList(state.voucherItems)
        }
        adapter.addEventHooks(state.clickItems)
    }
}

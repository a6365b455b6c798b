/*
 * Owns one FastItemAdapter, hands it out through Supplier.get, and on each applyState either
 * replaces its whole list with the loader items or empties it.
 */
package app.pagination

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import java.util.function.Supplier

class PaginationAdapterSupplier: Supplier<FastItemAdapter<IItem<*>>> {

    val adapter = FastItemAdapter<IItem<*>>()

    override fun get(): FastItemAdapter<IItem<*>> {
        return adapter
    }

    fun applyState(state: PaginationState) {
        if (state.showPaginationLoader) {
            adapter.setNewList(state.paginationLoaderItem)
        } else {
            adapter.clear()
        }
    }
}

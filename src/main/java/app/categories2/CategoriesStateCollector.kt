/*
 * Pushes each emitted state into the fragment's adapters and toolbar.
 */
package app.categories2

import co.braterix.presentation.main.home.categories.CategoriesFragment
import kotlinx.coroutines.flow.FlowCollector

class CategoriesStateCollector(val fragment: CategoriesFragment) :
    FlowCollector<CategoriesState> {

    override suspend fun emit(value: CategoriesState) {
        val mainAdapter = fragment.mainAdapter
        // Each section's list is replaced, not merged: header into firstAdapter, category items
        // into thirdAdapter, footer into secondAdapter.
        mainAdapter.firstAdapter.setNewList(value.headerItem)
        mainAdapter.thirdAdapter.setNewList(value.items)
        mainAdapter.secondAdapter.setNewList(value.footerItem)
        mainAdapter.fastAdapter.addEventHooks(value.hooks)
        fragment.toolbar.bindState(value.searchState)
    }
}

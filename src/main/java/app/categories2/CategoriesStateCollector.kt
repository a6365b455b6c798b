package app.categories2

import co.braterix.presentation.main.home.categories.CategoriesFragment
import kotlinx.coroutines.flow.FlowCollector

class CategoriesStateCollector(val fragment: CategoriesFragment) :
    FlowCollector<CategoriesState> {

    override suspend fun emit(value: CategoriesState) {
        val mainAdapter = fragment.mainAdapter
        // Each emitted state replaces the header, items and footer lists outright.
        mainAdapter.headerAdapter.setNewList(value.headerItem)
        mainAdapter.itemsAdapter.setNewList(value.items)
        mainAdapter.footerAdapter.setNewList(value.footerItem)
        mainAdapter.fastAdapter.addEventHooks(value.hooks)
        // The toolbar is rebound from the same state, so search and list stay in step.
        fragment.toolbar.bindState(value.searchState)
    }
}

/*
 * Pushes values from a flow into the search users fragment, with mode deciding how each value is
 * read. Mode 0 expects a SearchUsersState and applies it to the fragment's adapters and toolbar.
 * Any other mode expects a Boolean and stores it as the loading flag.
 */
package app.search.di

import co.braterix.presentation.main.home.friends.search.SearchUsersFragment
import kotlinx.coroutines.flow.FlowCollector

class SearchUsersCollector(val fragment: SearchUsersFragment, val mode: Int) : FlowCollector<Any?> {

    override suspend fun emit(state: Any?) {
        when (mode) {
            0 -> {
                // If a mode-0 flow emits anything else, this cast throws ClassCastException.
                val searchState = state as SearchUsersState
                fragment.searchUsersAdapter.apply {
                    // Only one of the placeholder and the user list holds items at a time, and the
                    // pagination state is only applied while results are shown.
                    if (searchState.showPlaceholder) {
                        userAdapter.clear()
                        placeholderAdapter.setNewList(searchState.placeholderItem)
                    } else {
                        placeholderAdapter.clear()
                        userAdapter.setNewList(searchState.searchUserItems)
                        paginationAdapter.applyState(searchState.paginationState)
                    }

                    val eventHooks = searchState.hooks
                    // This runs on every mode-0 emission and adds the two hooks of each new state
                    // to the same fastAdapter.
                    fastAdapter.addEventHooks(eventHooks)

                    fragment.toolbar.bindState(searchState.searchState)
                }
            }

            else -> {
                // A null or non-Boolean value makes this cast throw.
                fragment.isLoading = state as Boolean
            }
        }
    }

}

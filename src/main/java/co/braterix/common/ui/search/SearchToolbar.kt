/*
 * Wires a toolbar's search action. inflateSearchMenu must run first, because it inflates the menu
 * and captures the SearchView; calling bindState before it fails on the uninitialized lateinit.
 */
package co.braterix.common.ui.search

import androidx.appcompat.widget.SearchView
import co.braterix.R
import com.google.android.material.appbar.MaterialToolbar
import helpers.QueryTextListener

class SearchToolbar {

    lateinit var searchViewInput: SearchView

    fun inflateSearchMenu(toolbar: MaterialToolbar) {
        toolbar.inflateMenu(R.menu.menu_search)
        searchViewInput = toolbar.menu.findItem(R.id.actionSearch).actionView as SearchView
    }

    fun bindState(state: SearchState) {
        searchViewInput.queryHint = state.searchHint
        // Returning false lets the SearchView carry out its default close handling after the
        // callback.
        searchViewInput.setOnCloseListener { state.onSearchClosed(); false }
        searchViewInput.setOnQueryTextListener(QueryTextListener(
            onQueryText = { state.onSearchTextSubmitted() },
            onQueryTextChanged = state.onSearchTextChanged
        ))
    }
}

/*
 * Holds a search hint and its callbacks; the defaults give an empty hint and no-op handlers.
 */
package co.braterix.common.ui.search

data class SearchState(
    val searchHint: String = "",
    val onSearchTextChanged: (String) -> Unit = {},
    val onSearchTextSubmitted: () -> Unit = {},
    val onSearchClosed: () -> Unit = {}
)

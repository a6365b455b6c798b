package helpers

import androidx.appcompat.widget.SearchView

/**
 * Passes a SearchView's submitted and changed query text on to the two callbacks. Both report the
 * event as handled.
 */
class QueryTextListener(
    private val onQueryText: (String) -> Unit,
    private val onQueryTextChanged: (String) -> Unit,
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String): Boolean {
        onQueryText(query)
        return true
    }

    override fun onQueryTextChange(newText: String): Boolean {
        onQueryTextChanged(newText)
        return true
    }
}

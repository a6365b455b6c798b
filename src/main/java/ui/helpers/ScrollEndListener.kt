package ui.helpers

import androidx.recyclerview.widget.RecyclerView

/**
 * OnScrollListener is helpful when we need to lazily load extra items while scrolling down the recycler view.
 * It provides knowledge about the reaching the very end of recycler view
 */

class ScrollEndListener(private val isLoading: () -> Boolean, private val onEndReached: () -> Unit) :
    RecyclerView.OnScrollListener() {

    /**
     * Calls onEndReached when not loading, the list was scrolled vertically and it cannot scroll further down
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // canScrollVertically(1) is false at the bottom. dy != 0 skips the layout-time
        // onScrolled(0, 0) call, so a layout alone never triggers loading.
        if (!isLoading() && !recyclerView.canScrollVertically(1)
            && dy != 0
        ) {
            onEndReached()
        }
    }
}

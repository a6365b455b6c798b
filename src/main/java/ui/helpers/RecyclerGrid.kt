/*
 * Extension that gives a RecyclerView a grid layout whose item widths come from the given lookup.
 */
package ui.helpers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Extension method to provide grid of RecyclerView
 */
fun RecyclerView.setupGrid(gridSpanSize: GridLayoutManager.SpanSizeLookup) {
    // The span count is fixed at 3: a lookup result of 3 fills a row, and 1 takes a third of it.
    this.layoutManager = GridLayoutManager(context, 3)
    (this.layoutManager as GridLayoutManager).spanSizeLookup = gridSpanSize
}

/*
 * Says whether the pagination loader shows and which items make it up.
 */
package app.pagination

import com.mikepenz.fastadapter.IItem

data class PaginationState(
    val paginationLoaderItem: List<IItem<*>>,
    val showPaginationLoader: Boolean
)

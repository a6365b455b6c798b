package app.pagination

/**
 * Builds the pagination footer state: one loader row, shown while more items are being loaded.
 */
class PaginationFactory {
    fun create(showPaginationLoader: Boolean): PaginationState =
        PaginationState(listOf(PaginationLoaderItem()), showPaginationLoader)
}

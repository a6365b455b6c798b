package app.network

import app.pagination.PaginationFactory
import category.item.CategoryLabelMapper
import useritem.UserItemStateMapper

/**
 * Groups the label, pagination and user item mappers in one holder.
 */
class RankingsFactories(
    val labelFactory: CategoryLabelMapper,
    val paginationFactory: PaginationFactory,
    val userItemFactory: UserItemStateMapper
)

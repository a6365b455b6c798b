package app.friends

import app.pagination.PaginationFactory
import useritem.UserItemStateMapper

/**
 * Groups the item mapper, pagination factory and resources into one dependency.
 */
internal class FriendsFactories(
    val itemFactory: UserItemStateMapper,
    val paginationFactory: PaginationFactory,
    val resources: ContextHolder,
)

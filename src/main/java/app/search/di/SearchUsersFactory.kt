package app.search.di

import app.pagination.PaginationFactory
import useritem.UserItemStateMapper

/**
 * Holds the mapper, pagination factory and resources for this screen.
 */
class SearchUsersFactory(
    val itemFactory: UserItemStateMapper,
    val paginationFactory: PaginationFactory,
    val resources: FragmentModule.Resources
)

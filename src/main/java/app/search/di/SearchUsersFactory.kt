/*
 * Turns the view model's Params into a SearchUsersState in one call. It builds a fixed placeholder
 * from a drawable and strings, maps each user through UserItemStateMapper and asks
 * PaginationFactory for the loader state. It then wraps the callbacks in a SearchState and two
 * click hooks. The ContextHolder supplies the Context for every resource lookup, and nothing is
 * cached, so each call builds new items.
 */
package app.search.di

import androidx.core.content.ContextCompat
import app.pagination.PaginationFactory
import co.braterix.R
import co.braterix.common.ui.search.SearchState
import co.braterix.presentation.main.common.user.item.click.InviteToFriendsClickHook
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import placeholder.PlaceholderItem
import placeholder.PlaceholderState
import searchusers.ContextHolder
import useritem.UserItem
import useritem.UserItemStateMapper

/**
 * Builds the user search screen state from the view model's params.
 */
class SearchUsersFactory(
    val itemFactory: UserItemStateMapper,
    val paginationFactory: PaginationFactory,
    val resources: ContextHolder
) {
    /**
     * The placeholder replaces an empty result list once loading is over. Found strangers can be
     * invited; the others show their relationship.
     */
    fun create(params: Params): SearchUsersState {
        val context = resources.context
        // The placeholder is built even when it will stay hidden; with buttonVisible false and
        // empty text it has no button.
        val placeholder = PlaceholderItem(
            PlaceholderState(
                icon = ContextCompat.getDrawable(context, R.drawable.ic_person),
                info = context.getString(R.string.search_users_placeholder_info),
                buttonText = "",
                buttonVisible = false
            )
        )
        return SearchUsersState(
            placeholderItem = listOf(placeholder),
            showPlaceholder = params.users.isEmpty() && !params.showPaginationLoader,
            searchUserItems = params.users.map {
                // Each user becomes one UserItem, in the same order as params.users.
                UserItem(itemFactory.toInvitableState(it))
            },
            paginationState = paginationFactory.create(params.showPaginationLoader),
            searchState = SearchState(
                searchHint = context.getString(R.string.search_users_hint),
                onSearchTextChanged = params.onSearchTextChanged,
                onSearchTextSubmitted = params.onSearchTextSubmitted,
                onSearchClosed = params.onSearchClosed
            ),
            inviteToFriendsHook = InviteToFriendsClickHook(params.onInviteToFriendsClicked),
            userHook = UserClickHook(params.onUserClicked),
        )
    }
}

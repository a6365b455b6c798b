/*
 * Holds all that one factory call produces for the search screen: the placeholder and user items,
 * which of them to show, the pagination and search box state, and the two click hooks, also
 * offered together as one list.
 */
package app.search.di

import app.pagination.PaginationState
import placeholder.PlaceholderItem
import useritem.UserItem
import co.braterix.common.ui.search.SearchState
import co.braterix.presentation.main.common.user.item.click.InviteToFriendsClickHook
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import com.mikepenz.fastadapter.listeners.ClickEventHook

data class SearchUsersState(
    val placeholderItem: List<PlaceholderItem>,
    val showPlaceholder: Boolean,
    val searchUserItems: List<UserItem>,
    val paginationState: PaginationState,
    val searchState: SearchState,

    val inviteToFriendsHook: InviteToFriendsClickHook,
    val userHook: UserClickHook,
) {
    /**
     * The list is computed once when the object is built, with the user hook first. copy rebuilds
     * it from the copied hooks, and since it is declared in the body it takes no part in equals.
     */
    val hooks = listOf<ClickEventHook<*>>(userHook, inviteToFriendsHook)
}

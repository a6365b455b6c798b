/*
 * Immutable snapshot of the friends screen. It holds the item lists for each adapter section, the
 * visibility flags, the pagination state and the click hooks, which are also gathered into one
 * list for registration.
 */
package app.friends

import co.braterix.common.ui.placeholder.ClickPlaceholderHook
import co.braterix.presentation.main.common.user.item.click.RemoveFromFriendsClickHook
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import co.braterix.presentation.main.home.friends.item.click.SearchFriendsClickHook
import app.pagination.PaginationState
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

data class FriendsState(
    val placeholderItem: List<IItem<*>>,
    val searchFriendsBoxItem: List<IItem<*>>,
    val isSearchBoxVisible: Boolean,
    val showPlaceholder: Boolean,
    val showInvitationsMenu: Boolean,
    val isHomeFriendToolbarVisible: Boolean,
    val friendItems: List<IItem<*>>,
    val paginationState: PaginationState,
    val addToFriendsHook: ClickPlaceholderHook,
    val removeFromFriendsHook: RemoveFromFriendsClickHook,
    val searchFriendsHook: SearchFriendsClickHook,
    val userHook: UserClickHook,
) {
    /**
     * hooks is computed at construction from the four hook fields in this order. Because copy
     * calls the constructor, a copied state rebuilds the list from the copied hooks.
     */
    val hooks = listOf<ClickEventHook<*>>(
        addToFriendsHook,
        removeFromFriendsHook,
        searchFriendsHook,
        userHook,
    )
}

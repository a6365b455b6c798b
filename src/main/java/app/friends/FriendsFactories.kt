/*
 * Maps FriendsListParams into a FriendsState in a single call. The screen type picks which
 * home-only parts appear, the user list and loader flag decide the placeholder, and each callback
 * in the params is wrapped in the matching click hook.
 */
package app.friends

import androidx.core.content.ContextCompat
import app.pagination.PaginationFactory
import app.ui.friendssearch.SearchFriendsBoxItem
import co.braterix.R
import co.braterix.common.ui.placeholder.ClickPlaceholderHook
import co.braterix.presentation.main.common.user.item.click.RemoveFromFriendsClickHook
import co.braterix.presentation.main.common.user.item.click.UserClickHook
import co.braterix.presentation.main.home.friends.FriendsType
import co.braterix.presentation.main.home.friends.item.click.SearchFriendsClickHook
import placeholder.PlaceholderItem
import placeholder.PlaceholderState
import useritem.UserItem
import useritem.UserItemStateMapper

/**
 * Builds the friends screen state from the view model's params.
 */
class FriendsFactories(
    val itemFactory: UserItemStateMapper,
    val paginationFactory: PaginationFactory,
    val resources: ContextHolder,
) {
    /**
     * The home list shows the search box, the invitations menu and the logo toolbar; the
     * placeholder replaces an empty list once loading is over. Friends can be removed from the
     * home list only.
     */
    fun create(params: FriendsListParams): FriendsState {
        // Every home-only flag and list in the state derives from this single comparison.
        val home = params.friendsType == FriendsType.HOME
        // This context serves both the drawable lookup and the string lookups below.
        val context = resources.context
        // A fresh placeholder is built on each call with its button always visible.
        // placeholderItem always holds it, and only showPlaceholder decides whether it shows.
        val placeholder = PlaceholderItem(
            PlaceholderState(
                icon = ContextCompat.getDrawable(context, R.drawable.ic_person),
                info = context.getString(R.string.friends_placeholder_info),
                buttonText = context.getString(R.string.friends_placeholder_button),
                buttonVisible = true
            )
        )
        // For showPlaceholder, no users with the loader off gives true. No users while the
        // pagination loader shows gives false, so the placeholder stays hidden during loading.
        return FriendsState(
            placeholderItem = listOf(placeholder),
            searchFriendsBoxItem = if (home) listOf(SearchFriendsBoxItem()) else listOf(),
            isSearchBoxVisible = home,
            showPlaceholder = params.users.isEmpty() && !params.showPaginationLoader,
            showInvitationsMenu = home,
            isHomeFriendToolbarVisible = home,
            friendItems = params.users.map {
                // Each mapped user state is copied with removeButtonVisible set to home. This
                // overrides whatever value the mapper produced.
                UserItem(UserItemStateMapper.toState(it).copy(removeButtonVisible = home))
            },
            paginationState = paginationFactory.create(params.showPaginationLoader),
            addToFriendsHook = ClickPlaceholderHook(params.onAddToFriendsClicked),
            removeFromFriendsHook = RemoveFromFriendsClickHook(params.onRemoveFromFriendsClicked),
            searchFriendsHook = SearchFriendsClickHook(params.onSearchFriendsClicked),
            userHook = UserClickHook(params.onUserClicked),
        )
    }
}

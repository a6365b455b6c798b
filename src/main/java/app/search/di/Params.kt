package app.search.di

import app.friends2.InviteHolder
import co.braterix.user.domain.model.User

/**
 * The found users, the loading flag and the callbacks of the search box and the user rows.
 */
data class Params(
    val users: List<User>,
    val showPaginationLoader: Boolean,

    val onSearchTextChanged: (String) -> Unit,
    val onSearchTextSubmitted: () -> Unit,
    val onSearchClosed: () -> Unit,
    val onUserClicked: (String) -> Unit,
    val onInviteToFriendsClicked: (InviteHolder) -> Unit,
)

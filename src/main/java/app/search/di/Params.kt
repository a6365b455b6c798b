package app.search.di

/**
 * onUserClicked and onInviteToFriendsClicked receive the User that was clicked.
 */
data class Params(
    val users: List<User>,
    val showPaginationLoader: Boolean,

    val onSearchTextChanged: (String) -> Unit,
    val onSearchTextSubmitted: () -> Unit,
    val onSearchClosed: () -> Unit,

    val onUserClicked: (User) -> Unit,
    val onInviteToFriendsClicked: (User) -> Unit,
)

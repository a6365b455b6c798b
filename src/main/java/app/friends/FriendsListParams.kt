package app.friends

import co.braterix.presentation.main.home.friends.FriendsType

/**
 * Users and callback arguments are typed Any?, so receivers must cast them.
 */
internal data class FriendsListParams(
    val users: List<Any?>,
    val friendsType: FriendsType,
    val showPaginationLoader: Boolean,
    val onAddToFriendsClicked: () -> Unit,
    val onRemoveFromFriendsClicked: (Any?) -> Unit,
    val onSearchFriendsClicked: () -> Unit,
    val onUserClicked: (Any?) -> Unit,
)

package app.friends

import app.friends2.RemoveFriendHolder
import co.braterix.presentation.main.home.friends.FriendsType
import co.braterix.user.domain.model.User

/**
 * The friends, the screen type, the loading flag and the callbacks the list's click hooks call.
 */
data class FriendsListParams(
    val users: List<User>,
    val friendsType: FriendsType,
    val showPaginationLoader: Boolean,
    val onAddToFriendsClicked: () -> Unit,
    val onRemoveFromFriendsClicked: (RemoveFriendHolder) -> Unit,
    val onSearchFriendsClicked: () -> Unit,
    val onUserClicked: (String) -> Unit,
)

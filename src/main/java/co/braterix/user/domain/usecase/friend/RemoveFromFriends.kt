/*
 * Removes a friend on the server, then deletes the local copy.
 */
package co.braterix.user.domain.usecase.friend

import javax.inject.Inject
import api.UserApi
import friend.FriendDao

class RemoveFromFriends @Inject constructor(
	private val api: UserApi,
	private val dao: FriendDao
) {
	
	suspend operator fun invoke(friendId: String) {
		// If this call throws, the local row is not deleted.
		api.removeFriend(friendId)
		dao.delete(friendId)
	}
	
}

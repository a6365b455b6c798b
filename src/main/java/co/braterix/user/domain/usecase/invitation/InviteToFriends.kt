/*
 * Invites a user to be a friend, then sets that user's stored search entry type to I_INVITED after
 * the API call returns.
 */
package co.braterix.user.domain.usecase.invitation

import api.UserApi
import co.braterix.user.UserType
import co.braterix.user.persistence.friend.search.SearchUserDao

class InviteToFriends(private val api: UserApi, private val dao: SearchUserDao) {

    suspend operator fun invoke(userId: String) {
        api.inviteToFriends(userId)
        dao.updateUserType(UserType.I_INVITED, userId)
    }
}

/*
 * Sends a friend invitation to a Facebook friend and marks that friend as invited locally, but
 * only when the current account type is FB.
 */
package co.braterix.user.domain.usecase.invitation

import api.UserApi
import co.braterix.account.AccountType
import co.braterix.account.usecase.GetAccountType
import co.braterix.user.persistence.facebook.FacebookFriendDao
import kotlin.jvm.optionals.getOrDefault

class FacebookInviteToFriends(
    private val getAccountType: GetAccountType,
    private val api: UserApi,
    private val dao: FacebookFriendDao
) {

    suspend operator fun invoke(userId: String) {
        // A missing account type becomes NONE, which fails the FB check below and skips the
        // invite.
        val accountType = getAccountType().getOrDefault(AccountType.NONE)
        // Only Facebook accounts can invite their Facebook friends
        if (accountType != AccountType.FB) {
            return
        }
        api.inviteToFriends(userId)
        dao.markInvited(userId)
    }
}

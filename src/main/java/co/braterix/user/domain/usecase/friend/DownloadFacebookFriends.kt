/*
 * Fetches Facebook friends from the API and stores them locally, only when the account type
 * resolves to FB.
 */
package co.braterix.user.domain.usecase.friend

import co.braterix.account.AccountType.FB
import co.braterix.account.AccountType.NONE
import co.braterix.account.usecase.GetAccountType
import co.braterix.user.domain.mapper.UserMapper
import javax.inject.Inject
import api.UserApi
import co.braterix.user.persistence.facebook.FacebookFriendDao
import kotlin.jvm.optionals.getOrDefault

class DownloadFacebookFriends @Inject constructor(
	private val getAccountType: GetAccountType,
	private val api: UserApi,
	private val dao: FacebookFriendDao,
	private val mapper: UserMapper
) {
	
	suspend operator fun invoke() {
		// An absent account type falls back to NONE, which takes the else branch and skips the
		// download.
		when (getAccountType().getOrDefault(NONE)) {
			FB ->  {
				// Each response is mapped to an entity, then all are written in a single
				// insertOrUpdate call.
				val friendEntities = api
					.fetchFacebookFriends()
					.map(mapper::mapResponseToEntity)
				
				dao.insertOrUpdate(friendEntities)
			}
			
			else -> return
		}
	}
	
}

/*
 * Pages friends from the API, twenty per call, into FriendDao.
 */
package co.braterix.user.domain.usecase.friend

import co.braterix.user.domain.mapper.UserMapper
import javax.inject.Inject
import api.UserApi
import friend.FriendDao

class DownloadFriends @Inject constructor(
	private val api: UserApi,
	private val dao: FriendDao,
	private val mapper: UserMapper
) {
	
	suspend operator fun invoke(refresh: Boolean) {
		// Offset is 0 on refresh, else the stored count: 40 rows fetch from 40 onward.
		val offset = if (refresh) 0 else dao.getCount()
		
		val friendEntities = api
			.fetchFriends(offset, 20)
			.map(mapper::mapResponseToEntity)
		
		// An empty table also gives offset 0, so the flag is then true.
		dao.insertOrUpdate(offset == 0, friendEntities)
	}
	
}

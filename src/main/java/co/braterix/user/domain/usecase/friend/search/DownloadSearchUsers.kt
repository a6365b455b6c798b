/*
 * Fetches one page of up to 20 users matching a search phrase from the user API, maps each to a
 * stored entity and saves the page, using the count of already stored results as the offset.
 */
package co.braterix.user.domain.usecase.friend.search

import api.UserApi
import co.braterix.user.domain.mapper.UserMapper
import co.braterix.user.persistence.friend.search.SearchUserDao

class DownloadSearchUsers(
    private val api: UserApi,
    private val dao: SearchUserDao,
    private val mapper: UserMapper
) {

    suspend operator fun invoke(
        phrase: String,
        lastPhrase: String?,
        refresh: Boolean
    ) {
        // A phrase under 3 characters, or one that differs from the previous phrase, clears the
        // stored results, so the count below reads 0 and paging restarts.
        if (phrase.length < 3 || lastPhrase != phrase) {
            dao.clearAll()
        }
        // A refresh starts from the first page, otherwise the stored results are skipped
        val skipCount = if (refresh) {
            0
        } else {
            dao.getSearchUsersCount()
        }
        val users = api.searchUsers(phrase, skipCount, DEFAULT_BATCH_SIZE)
        val entities = users.map { mapper.mapResponseToEntity(it) }
        // The flag is true when this page starts at offset 0.
        dao.insertSearchUsers(skipCount == 0, entities)
    }

    private companion object {
        const val DEFAULT_BATCH_SIZE = 20
    }
}

/*
 * Fetches the profile from getMyProfile, maps the response and saves the mapper's result through
 * persistence; refresh just reruns invoke.
 */
package co.braterix.user.domain.usecase.profile

import co.braterix.user.domain.mapper.UserMapper
import co.braterix.user.persistence.user.UserPersistence
import api.UserApi
import repository.AccountRepository

class DownloadMyProfile(
    private val api: UserApi,
    private val mapper: UserMapper,
    private val persistence: UserPersistence,
) : AccountRepository {
    suspend operator fun invoke() {
        val response = api.getMyProfile()
        val id = mapper.mapResponseToCache(response)
        persistence.saveProfile(id)
    }

    /**
     * Lets callers holding an AccountRepository trigger the same download.
     */
    override suspend fun refresh() = invoke()
}

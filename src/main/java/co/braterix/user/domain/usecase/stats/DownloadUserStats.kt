package co.braterix.user.domain.usecase.stats

import api.UserStatsApi

import co.braterix.user.domain.mapper.UserStatsMapper

import app.database.EntityDao

/** Use-case: Fetch user stats from backend and persist locally. */
class DownloadUserStats(
    private val api: UserStatsApi,
    private val dao: EntityDao,
    private val mapper: UserStatsMapper
) {
    /**
     * The stored stats are written only after the fetch and mapping succeed, so a failed request
     * leaves them unchanged. The userId is passed to both calls as given, including null.
     */
    suspend fun invoke(userId: String?) {
        val userStats = api.getUserStats(userId)
        val entity = mapper.mapResponseToEntity(userStats)

        // Stored inside a database transaction by the DAO
        dao.upsertCategoryStats(userId, entity)
    }
}

/*
 * Declares two steps for user stats: network response to database entity, then entity to domain
 * model.
 */
package co.braterix.user.domain.mapper

import co.braterix.user.network.dto.UserStatsResponse
import ranking.UserStats
import app.database.UserStatsEntity

interface UserStatsMapper {

    fun mapResponseToEntity(response: UserStatsResponse?): UserStatsEntity

    fun mapEntityToDomain(entity: UserStatsEntity?): UserStats

}

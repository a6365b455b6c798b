/*
 * Moves user stats from a response to an entity and from an entity to a domain model, copying won,
 * lost and drew. Null inputs yield objects with default values.
 */
package co.braterix.user.domain.mapper

import co.braterix.user.network.dto.UserStatsResponse
import ranking.UserStats
import app.database.UserStatsEntity

open class UserStatsMapperImpl : UserStatsMapper {

    override fun mapResponseToEntity(response: UserStatsResponse?): UserStatsEntity =
            UserStatsEntity("", 0, 0, 0).apply {
                response?.let {
                    this.won = it.won
                    this.lost = it.lost
                    this.drew = it.drew
                }
            }

    override fun mapEntityToDomain(entity: UserStatsEntity?): UserStats = UserStats().apply {
        entity?.let {
            it.userId?.let { userId = it }
            won = it.won
            lost = it.lost
            drew = it.drew
        }
    }

}

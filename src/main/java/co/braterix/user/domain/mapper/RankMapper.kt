/*
 * Declares conversions from a rank network response to an entity, and from entities to Rank
 * models.
 */
package co.braterix.user.domain.mapper

import co.braterix.user.network.dto.RankResponse
import ranking.Rank
import app.ranking.RankEntity

interface RankMapper {

    fun mapResponseToEntity(response: RankResponse?): RankEntity

    fun mapEntitiesToModels(entities: List<RankEntity?>?): List<Rank>

}

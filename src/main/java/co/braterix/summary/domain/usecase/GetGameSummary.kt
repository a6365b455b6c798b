/*
 * Fetches a game's summary from SummaryApi by id, suspending, and returns it converted by
 * GameSummaryMapper.
 */
package co.braterix.summary.domain.usecase

import app.summary.api.SummaryApi
import co.braterix.summary.domain.mapper.GameSummaryMapper

class GetGameSummary(
    private val api: SummaryApi,
    private val mapper: GameSummaryMapper
) {
    suspend operator fun invoke(gameId: String) =
        mapper.mapSummaryResponseToModel(api.getGameSummary(gameId))

}

/*
 * Sends a PlayerReadyDto carrying the current question's gameId through the registerer's sender;
 * if the session has no question, nothing is sent.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.init.PlayerReadyDto
import co.braterix.game.network.dto.question.QuestionCompletedDto

internal class QuestionCompletedPlayerReady(val registerer: QuestionCompletedRegisterer) :
    suspend (QuestionCompletedDto) -> Unit {
    override suspend fun invoke( dto: QuestionCompletedDto) {
        registerer.metadata.question?.let {
            registerer.sender.send( PlayerReadyDto(it.gameId))
        }
    }
}

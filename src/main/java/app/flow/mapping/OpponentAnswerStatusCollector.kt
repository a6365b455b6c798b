/*
 * Forwards or transforms opponent answer-status events for a downstream collector, with the path
 * chosen by the mode fixed at construction. Each value is cast to OpponentAnswerStatusDto.
 */
package app.flow.mapping

import co.braterix.game.domain.model.answer.FullOpponentAnswerStatus
import co.braterix.game.domain.registerer.OpponentAnswerStatusRegisterer
import co.braterix.game.network.dto.answer.OpponentAnswerStatusDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 passes on only the statuses of the current game; any other mode maps them to [FullOpponentAnswerStatus].
 */
class OpponentAnswerStatusCollector(
    val downstream: FlowCollector<Any?>,
    val registerer: OpponentAnswerStatusRegisterer,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                if (registerer.isCurrentGame((value as OpponentAnswerStatusDto).gameId)) {
                    downstream.emit(value)
                }
            }
            else -> {
                val dto = value as OpponentAnswerStatusDto
                // This branch does not check the game id, so every status is mapped. Each one is
                // paired with whatever question number the registerer's metadata holds when the
                // status arrives.
                downstream.emit(FullOpponentAnswerStatus(registerer.metadata.questionNumber, dto.isAnswerCorrect))
            }
        }
    }
}

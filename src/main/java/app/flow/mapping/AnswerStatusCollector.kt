/*
 * Forwards or transforms answer-status events on their way to a downstream collector, with the
 * path chosen by the mode fixed at construction. Each value is cast to AnswerStatusDto, so a value
 * of any other type fails with ClassCastException.
 */
package app.flow.mapping

import app.game2.QuestionGameState
import co.braterix.game.domain.model.answer.FullAnswerStatus
import co.braterix.game.domain.registerer.AnswerStatusRegisterer
import co.braterix.game.network.dto.answer.AnswerStatusDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 passes on only the statuses of the current game; any other mode maps them to [FullAnswerStatus].
 */
class AnswerStatusCollector(
    val downstream: FlowCollector<Any?>,
    val registerer: AnswerStatusRegisterer,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Statuses whose game id the registerer does not report as current are dropped
                // without any signal.
                if (registerer.isCurrentGame((value as AnswerStatusDto).gameId)) {
                    downstream.emit(value)
                }
            }
            else -> {
                val dto = value as AnswerStatusDto
                val metadata = registerer.metadata
                val questionNumber = metadata.questionNumber
                val state = metadata.state
                // Mapping reads the question label from a QuestionGameState, so in any other state
                // emit throws, and the exception reaches whoever collects the upstream flow.
                if (state !is QuestionGameState) {
                    throw IllegalStateException(
                        "Trying to get current user answer id when not in ${QuestionGameState::class.java}"
                    )
                }
                downstream.emit(FullAnswerStatus(questionNumber, state.questionData.questionState.label, dto.correctAnswerId))
            }
        }
    }
}

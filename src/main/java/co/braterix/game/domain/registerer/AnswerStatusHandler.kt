/*
 * Reacts to an answer status by reading the correct answer id and the current state from the
 * registerer's metadata. It then branches on the state's type.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.answer.AnswerStatusDto
import app.game2.QuestionGameState

class AnswerStatusHandler(
    private val registerer: AnswerStatusRegisterer
) {
    suspend fun handle(answer: AnswerStatusDto) {
        val session = registerer.metadata
        val answerId = answer.correctAnswerId
        val state = session.state
        // The when has no else branch, so any state that is not a QuestionGameState, null
        // included, is passed over.
        when (state) {
            is QuestionGameState -> {
                val rightAnswerId = answerId
            }
        }
    }
}

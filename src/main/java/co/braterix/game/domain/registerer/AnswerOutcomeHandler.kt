/*
 * Records whether the current question was answered correctly in the shared session metadata,
 * stored under the session's questionNumber.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.network.dto.answer.AnswerStatusDto

class AnswerOutcomeHandler(
    private val registerer: AnswerStatusRegisterer
) {
    suspend fun handle(answer: AnswerStatusDto) {
        val session = registerer.metadata
        // The boolean flag maps to RIGHT when true and to WRONG otherwise.
        val answerOutcome = if (answer.isAnswerCorrect) AnswerOutcome.RIGHT else AnswerOutcome.WRONG
        session.answers[session.questionNumber] = answerOutcome
    }
}

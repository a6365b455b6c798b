/*
 * Grades a completed question for the user and the opponent and stores both outcomes in the
 * session under the current question number.
 */
package co.braterix.game.domain.registerer

import co.braterix.game.domain.model.answer.AnswerOutcome
import co.braterix.game.network.dto.question.QuestionCompletedDto
import app.flow.mapping.Invokable

internal class QuestionCompletedAdjustScore(private val receiver: Invokable) :
    suspend (QuestionCompletedDto) -> Unit {
    override suspend fun invoke( dto: QuestionCompletedDto) {
        // Requires a QuestionCompletedRegisterer receiver; any other type throws.
        val registerer = receiver as QuestionCompletedRegisterer
        val userOutcome = if (dto.correctAnswerId == dto.userAnswerId) {
            AnswerOutcome.RIGHT
        } else {
            AnswerOutcome.WRONG
        }
        // Pending is checked first, so with correct 2, opponent 2 and a later answer flagged, the
        // opponent still gets PENDING.
        val opponentOutcome = if (dto.opponentWillAnswerLater) {
            AnswerOutcome.PENDING
        } else if (dto.correctAnswerId == dto.opponentAnswerId) {
            AnswerOutcome.RIGHT
        } else {
            AnswerOutcome.WRONG
        }
        val metadata = registerer.metadata
        // Both maps use the same questionNumber, which must not change between these two
        // writes.
        metadata.answers[metadata.questionNumber] = userOutcome
        metadata.cache[metadata.questionNumber] = opponentOutcome
    }
}

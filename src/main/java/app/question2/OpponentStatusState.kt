/*
 * Pairs a question number with the opponent's outcome for it.
 */
package app.question2

import co.braterix.game.domain.model.answer.AnswerOutcome

data class OpponentStatusState(
    val questionNumber: Int,
    val answerOutcome: AnswerOutcome
)

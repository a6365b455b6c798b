/*
 * Holds the correct and opponent answer ids, the opponent's avatar and the outcome.
 */
package app.question2

import co.braterix.game.domain.model.answer.AnswerOutcome

data class QuestionCompletedState(
    val correctAnswerId: String,
    val opponentAnswerId: String,
    val opponentAvatarUrl: String,
    val answerOutcome: AnswerOutcome
)

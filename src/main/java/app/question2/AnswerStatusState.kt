/*
 * Holds one answered question's chosen and correct answer ids, its outcome, and both players'
 * scores keyed by question number.
 */
package app.question2

import co.braterix.game.domain.model.answer.AnswerOutcome

data class AnswerStatusState(
    val questionNumber: Int,
    val userAnswerId: String,
    val correctAnswerId: String,
    val isAnswerCorrect: Boolean,
    val answerOutcome: AnswerOutcome,
    val challengerAvatarUrl: String,
    val challengerScore: Map<Int, AnswerOutcome>,
    val opponentScore: Map<Int, AnswerOutcome>
)

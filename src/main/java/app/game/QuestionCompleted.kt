/*
 * Holds one question's outcome: nullable user and opponent answer ids beside a required correct
 * one.
 */
package app.game

data class QuestionCompleted(
    val gameId: String,
    val userAnswerId: String?,
    val opponentAnswerId: String?,
    val correctAnswerId: String,
    val opponentWillAnswerLater: Boolean,
)

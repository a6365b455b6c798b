/*
 * Holds one game's scores, levels, points, questions and voucher, and derives flags that compare
 * the challenger with the opponent.
 */
package app.game.points

import app.vouchers.model.Voucher
import co.braterix.categories.domain.model.Category
import co.braterix.summary.domain.model.QuestionSummary
import co.braterix.user.domain.model.User

data class GameSummary(
    val gameId: String,
    val opponent: User?,
    val category: Category,
    val userLevel: Int,
    val challengerScore: Int,
    val opponentLevel: Int?,
    val opponentScore: Int?,
    val gamePoints: GamePoints,
    val questions: List<QuestionSummary>,
    val opponentNotFinished: Boolean?,
    val voucher: Voucher?
) {
    /**
     * Both flags are computed once at construction; hasOpponentResult also needs a non-null
     * opponentScore.
     */
    val isOpponentAbsent = opponent == null
    val hasOpponentResult = opponent != null && opponentScore != null
    val isOpponentNotFinished: Boolean
        get() = opponentNotFinished ?: false
    /**
     * A null opponentScore yields false; e.g. a challenger score of 2 against 4 gives true.
     */
    val isBehind: Boolean
        get() = opponentScore?.let { challengerScore < it } ?: false
    val isTied: Boolean
        get() = opponentScore?.let { challengerScore == it } ?: false
    val hasThreeAnswers: Boolean
        get() = challengerScore >= 3
    /**
     * True when gamePoints.forAnswers is 5 or more, so 5 passes and 4 does not.
     */
    val hasEnoughPoints: Boolean
        get() = gamePoints.forAnswers >= 5
}

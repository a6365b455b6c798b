/*
 * Immutable UI state for the game-finished screen; every field has a default, so
 * GameFinishedState() means blank text, zero rating and every visibility flag false, and changes
 * are made by copying with new values.
 */
package app.gamefinished

import app.scoreboard.UiAspectState
import app.scoreboard.UserScoreState
import category.item.CategoryLabelState

data class GameFinishedState(
        val labelState: CategoryLabelState = CategoryLabelState(),
        val currentRating: Float = 0f,
        val adVisible: Boolean = false,
        val bannerUrl: String = "",
        val bannerTargetUrl: String = "",
        val bannerVisible: Boolean = false,
        val adsButtonVisible: Boolean = false,
        val finalText: String = "",
        val rematchButtonText: String = "",
        val rematchButtonVisible: Boolean = false,
        val voucherDescription: String = "",
        val voucherVisible: Boolean = false,
        val shareText: String = "",
        val progressVisible: Boolean = false,
        val pointsForAnswers: String = "",
        val pointsForChallenges: String = "",
        val pointsTotal: String = "",
        val challengerScore: UserScoreState = UserScoreState(UiAspectState(0, null), "", "", "", "", false),
        val opponentScore: UserScoreState = UserScoreState(UiAspectState(0, null), "", "", "", "", false)
)

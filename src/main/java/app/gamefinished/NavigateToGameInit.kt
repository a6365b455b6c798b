/*
 * Navigation event holding the category, the game mode and an opponent id that may be null.
 */
package app.gamefinished

import app.action.NavigationEvent
import co.braterix.presentation.main.game.mode.GameMode

data class NavigateToGameInit(
    val categoryId: String,
    val mode: GameMode,
    val opponentId: String?
) : NavigationEvent

/*
 * Navigation event that carries the full awaited question data to its handler.
 */
package app.gameinit

import app.action.NavigationEvent
import co.braterix.game.domain.model.question.FullAwaitQuestionData

data class NavigateToAwaitQuestion(val data: FullAwaitQuestionData) : NavigationEvent

/*
 * Navigation event that carries full await-question data to the destination.
 */
package app.navigation2

import app.action.NavigationEvent
import co.braterix.game.domain.model.question.FullAwaitQuestionData

internal data class NavigateToAwaitQuestion(
  val data: FullAwaitQuestionData
) : NavigationEvent

/*
 * Navigation event that carries the full question data to the destination.
 */
package app.navigation2

import app.action.NavigationEvent
import co.braterix.game.domain.model.question.FullQuestionData

internal data class NavigateToQuestion(
  val data: FullQuestionData
) : NavigationEvent

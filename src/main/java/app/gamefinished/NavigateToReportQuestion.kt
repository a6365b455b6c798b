/*
 * Navigation event carrying the Questions to be reported.
 */
package app.gamefinished

import app.action.NavigationEvent
import co.braterix.presentation.main.game.finish.report.Questions

data class NavigateToReportQuestion(
    val questions: Questions
) : NavigationEvent

package app.question

import app.action.NavigationEvent

/** The player has picked an answer; the screen stops taking answers for this question. */
object AnswerSubmitAction : NavigationEvent

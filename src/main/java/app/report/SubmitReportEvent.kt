package app.report

import app.action.NavigationEvent

/** The send button was pressed; the screen reports the checked questions. */
object SubmitReportEvent : NavigationEvent

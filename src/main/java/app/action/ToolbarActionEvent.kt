package app.action

/** The toolbar's action was pressed. */
object ToolbarActionEvent : NavigationEvent

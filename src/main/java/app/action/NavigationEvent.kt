package app.action

/**
 * What a view model sends to its screen through its event channel: a navigation step, a message to
 * show or another one-off UI action. The screen's collector decides what each event does.
 */
interface NavigationEvent {
    /** The debug URLs dialog has saved the URLs it shows. */
    object DebugUrlsDialogSave : NavigationEvent

    /** The dialog is done and is to be closed. */
    object PInfoDialogAccept : NavigationEvent

    /** The screen is to be left. */
    object Exit : NavigationEvent
}

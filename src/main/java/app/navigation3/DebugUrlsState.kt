package app.navigation3

/**
 * What the debug URLs dialog holds while it is open: the api url and the websocket url as typed,
 * and whether a save is running.
 */
data class DebugUrlsState(
    val serverUrl: String,
    val websocketUrl: String,
    val isLoading: Boolean,
)

package contextholder

import co.braterix.debug.persistence.DebugPersistence

/**
 * The API configuration handed to the socket starter and the HTTP host interceptor: the URLs saved
 * in the Debug URLs setting, each falling back to the host that the caller's code gives when none
 * is saved.
 */
class ApiConfig(private val debugPersistence: DebugPersistence) {

    /**
     * The saved api url, or defaultUrl while the setting holds none.
     */
    fun apiUrl(defaultUrl: String): String = debugPersistence.getApiUrl().ifBlank { defaultUrl }

    /**
     * The saved websocket url, or defaultUrl while the setting holds none.
     */
    fun websocketUrl(defaultUrl: String): String = debugPersistence.getWebsocketUrl().ifBlank { defaultUrl }
}

package co.braterix.debug.persistence

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The debug persistence.
 *
 * @property debugCache The underlying persistent cache.
 */
class DebugPersistence(
  private val debugCache: DataStore<DebugPrefs>
) {

  /**
   * @return The api url.
   */
  fun getApiUrl(): String {
    // Blocks the calling thread until the store emits its first value.
    return runBlocking {
      debugCache.data
        .map { debugPrefs -> debugPrefs.apiUrl }
        .first()
    }!!
  }

  /**
   * @return The websocket url.
   */
  fun getWebsocketUrl(): String {
    return runBlocking {
      debugCache.data
        .map { debugPrefs -> debugPrefs.websocketUrl }
        .first()
    }!!
  }

  /**
   * @param url The api url.
   */
  suspend fun saveApiUrl(url: String) {
    // updateData applies this read-modify-write atomically, and toBuilder keeps the stored
    // websocket url.
    debugCache.updateData { debugPrefs ->
      debugPrefs
        .toBuilder()
        .setApiUrl(url)
        .build()
    }
  }

  /**
   * @param url The websocket url.
   */
  suspend fun saveWebsocketUrl(url: String) {
    debugCache.updateData { debugPrefs ->
      debugPrefs
        .toBuilder()
        .setWebsocketUrl(url)
        .build()
    }
  }
}

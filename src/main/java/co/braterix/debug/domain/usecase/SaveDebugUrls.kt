package co.braterix.debug.domain.usecase

import co.braterix.debug.persistence.DebugPersistence
import urls.ServerUrls

/**
 * Saves debug URLs.
 */
class SaveDebugUrls constructor(
    private val persistence: DebugPersistence,
) {

    /**
     * @param urls api and websocket urls.
     */
    suspend operator fun invoke(urls: ServerUrls) {
        // Two separate writes: if the websocket save throws, the new api url stays stored.
        persistence.saveApiUrl(urls.apiUrl)
        persistence.saveWebsocketUrl(urls.websocketUrl)
    }
}

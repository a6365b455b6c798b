/*
 * Turns each game-data message from the server into a GameData model and runs preparation steps on
 * it in a fixed order. The steps store it as the session question, emit PREPARED_IN_BACKEND, queue
 * image preloads, emit USER_READY, and finally send ready.
 */
package co.braterix.game.domain.preparation

import co.braterix.game.network.dto.init.GameDataDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.player.GameData

internal class ConnectToGame2(private val manager: InternalGamePreparationManager) {

    suspend operator fun invoke(value: Unit): Flow<GameData> {
        val acceptGameData = PrepareForGameFlow2(manager.metadata)
        val markPreparedInBackend = PrepareForGameFlow3(manager)
        val preloadImages = PrepareForGameFlow4(manager)
        val markUserReady = PrepareForGameFlow5(manager)
        val sendReady = PrepareForGameFlow6(manager)
        // flowOn moves the observation, the mapping and every step above onto the io dispatcher.
        return manager.observer.observe(GameDataDto::class.java)
            .map { manager.mapper.mapDtoToModel(it) }
            .onEach { acceptGameData(it) }
            .onEach { markPreparedInBackend(it) }
            .onEach { preloadImages(it) }
            .onEach { markUserReady(it) }
            .onEach { sendReady(it) }
            .flowOn(manager.dispatcher.io)
    }

}

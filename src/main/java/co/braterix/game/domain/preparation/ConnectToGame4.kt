/*
 * Waits for the server's game-begins message and emits the GameData it was given each time one
 * arrives, without reading the message's content.
 */
package co.braterix.game.domain.preparation

import co.braterix.game.network.dto.init.GameBeginsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.player.GameData

internal class ConnectToGame4(private val receiver: InternalGamePreparationManager) {
    suspend operator fun invoke(data: GameData) : Flow<GameData> {
        return receiver.observer.observe(GameBeginsDto::class.java).map {
            data
        }.flowOn(receiver.dispatcher.io)
    }

}

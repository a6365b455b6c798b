package co.braterix.game.domain.preparation

import co.braterix.base.android.flow.ticker
import co.braterix.game.network.dto.init.GameCreateDto
import co.braterix.game.vocabulary.GameType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import network.NetworkDto
import app.player.GameData

internal class ConnectToGame3(private val manager: InternalGamePreparationManager, private val message: NetworkDto) {
    /**
     * The data is not used. Only the original message decides whether waiting starts.
     */
    suspend operator fun invoke(data: GameData) {
        // A DUO game created without an opponent has to wait for one, so the waiting timer is started
        if (message is GameCreateDto && message.type == GameType.DUO.type && message.opponentId == null) {
            val timer = manager.waitingTimer
            // Ticks run in the timer's own scope, so they continue after this call returns. Each
            // second waited is sent to the timer's channel.
            ticker(timer.dispatcher.io)
                .onEach { timer.channel.send(it) }
                .launchIn(timer.scope)
        }
    }

}

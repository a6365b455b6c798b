package co.braterix.game.domain.preparation

import messages.GameMessage

internal class ConnectToGame1(private val manager: InternalGamePreparationManager, private val message: GameMessage) {
    /**
     * Sends the opening message. The Unit argument carries no data.
     */
    suspend operator fun invoke(value: Unit) {
        manager.sender.send(message)
    }

}

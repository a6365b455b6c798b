package co.braterix.game.domain.preparation

import co.braterix.game.network.dto.init.ReadyForGameDto
import app.player.GameData

internal class PrepareForGameFlow6(private val manager: InternalGamePreparationManager) {
    /**
     * Runs last in the chain, after USER_READY has been emitted locally.
     */
    suspend operator fun invoke(data: GameData) {
        // tell the server that the user is ready for the game
        manager.sender.send(ReadyForGameDto(data.gameId))
    }

}

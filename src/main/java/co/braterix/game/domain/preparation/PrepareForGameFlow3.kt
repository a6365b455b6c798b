/*
 * Emits PREPARED_IN_BACKEND to the state processor once game data has arrived.
 */
package co.braterix.game.domain.preparation

import app.player.GameData

internal class PrepareForGameFlow3(private val manager: InternalGamePreparationManager) {
    suspend operator fun invoke(data: GameData) {
        manager.stateProcessor.emit(GamePreparationStateProcessor.GamePreparationState.PREPARED_IN_BACKEND)
    }

}

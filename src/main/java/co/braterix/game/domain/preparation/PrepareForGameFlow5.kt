/*
 * Emits USER_READY to the state processor, a step that follows image preloading in the connection
 * chain.
 */
package co.braterix.game.domain.preparation

import app.player.GameData

internal class PrepareForGameFlow5(private val manager: InternalGamePreparationManager) {
    suspend operator fun invoke(data: GameData) {
        manager.stateProcessor.emit(GamePreparationStateProcessor.GamePreparationState.USER_READY)
    }

}

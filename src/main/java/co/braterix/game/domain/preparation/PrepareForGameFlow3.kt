package co.braterix.game.domain.preparation

import model.GameData

internal class PrepareForGameFlow3(private val manager: InternalGamePreparationManager) {
    suspend operator fun invoke(data: GameData) {
        // The data is not used here. Only the state is announced.
        manager.preparationForwarder.emit(GamePreparationStateProcessor.GamePreparationState.PREPARED_IN_BACKEND)
    }

}

package co.braterix.game.domain.preparation

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class ConnectToGame6(private val manager: InternalGamePreparationManager) {
    /**
     * Any failure in preparation is logged and resets to ERROR_OTHER. The collector is unused.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        Logger.error(throwable)
        manager.resetToState(GamePreparationStateProcessor.GamePreparationState.ERROR_OTHER)
    }
}

/*
 * Handles a failure of the connection flow by logging the throwable and resetting preparation to
 * the ERROR_OTHER state.
 */
package co.braterix.game.domain.preparation

import kotlinx.coroutines.flow.FlowCollector
import logging.Log2

internal class ConnectToGame6(private val manager: InternalGamePreparationManager) {
    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        Log2.error(throwable)
        manager.resetToState(GamePreparationStateProcessor.GamePreparationState.ERROR_OTHER)
    }
}

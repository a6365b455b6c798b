package preparation

import co.braterix.game.domain.preparation.GamePreparationStateProcessor.GamePreparationState

/**
 * Prepares a game over the socket; determineState tells whether a new preparation may start.
 */
interface GamePreparationManager {
    /**
     * INIT when a preparation may start, otherwise the conflict that prevents it.
     */
    fun determineState(): GamePreparationState
}

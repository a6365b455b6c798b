/*
 * Delegates every error it receives to the game-aborted registerer's handleError.
 */
package co.braterix.game.domain.registerer

class GameAbortedErrorHandler(
    private val registerer: GameAbortedRegisterer
) {
    suspend fun handle(error: Throwable) {
        registerer.handleError(error)
    }
}

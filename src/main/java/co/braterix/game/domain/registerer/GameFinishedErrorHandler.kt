/*
 * Passes each thrown error unchanged to the game-finished registerer's handleError.
 */
package co.braterix.game.domain.registerer

class GameFinishedErrorHandler(
    private val registerer: GameFinishedRegisterer
) {
    suspend fun handle(error: Throwable) {
        registerer.handleError(error)
    }
}

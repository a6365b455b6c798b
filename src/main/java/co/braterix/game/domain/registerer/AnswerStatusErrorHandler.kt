/*
 * Hands any thrown error straight to the registerer's handleError, with no handling of its own.
 */
package co.braterix.game.domain.registerer

class AnswerStatusErrorHandler(
    private val registerer: AnswerStatusRegisterer
) {
    suspend fun handle(error: Throwable) {
        registerer.handleError(error)
    }
}

/*
 * Event data for a finished game, holding only its id.
 */
package app.game.events

data class GameFinished(
    val gameId: String,
)

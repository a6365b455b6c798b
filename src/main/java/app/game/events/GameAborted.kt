/*
 * Event data for an aborted game: its id and nullable type.
 */
package app.game.events

import co.braterix.game.vocabulary.GameType

data class GameAborted(
    val gameId: String,
    val gameType: GameType?,
)

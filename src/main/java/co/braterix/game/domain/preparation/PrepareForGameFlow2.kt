/*
 * Stores the received game data as the session's question.
 */
package co.braterix.game.domain.preparation

import app.player.GameData
import game.GameSession

internal class PrepareForGameFlow2(private val store : GameSession) {
    suspend operator fun invoke(it: GameData) {
        store.question = it
    }

}

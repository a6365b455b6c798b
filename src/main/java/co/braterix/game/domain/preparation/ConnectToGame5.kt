/*
 * Hands the prepared game data to the manager's beginGame.
 */
package co.braterix.game.domain.preparation

import app.player.GameData

internal class ConnectToGame5(private val receiver: InternalGamePreparationManager) {
    suspend operator fun invoke(data: GameData) {
        receiver.beginGame(data)
    }

}

/*
 * Sends the message given at construction through the manager's sender, and ignores the Unit
 * argument.
 */
package co.braterix.game.domain.preparation

import network.NetworkDto

internal class ConnectToGame1(private val manager: InternalGamePreparationManager, private val message: NetworkDto) {
    suspend operator fun invoke(value: Unit) {
        manager.sender.send(message)
    }

}

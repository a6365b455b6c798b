/*
 * Passes its dispatcher provider, game session and socket starter straight to the Registerer
 * constructor, and overrides registerListener with an empty body.
 */
package app.flow.mapping

import app.socket.SocketStarter
import dispatchers.DispatcherProvider
import java.util.EventListener
import game.GameSession

class GameSessionImpl(
    dispatcher: DispatcherProvider,
    metadata: GameSession,
    socket: SocketStarter
) : Registerer(dispatcher, metadata, socket) {

    override fun registerListener(listener: EventListener) {
        // This session registers no listeners.
    }
}

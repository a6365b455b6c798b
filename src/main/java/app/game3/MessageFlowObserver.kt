package app.game3

import app.socket.MessageBus
import co.braterix.game.network.parser.GameItemPacker
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.reactive.asFlow

class MessageFlowObserver(
    val message: MessageBus,
    val parser: GameItemPacker
) {
    fun observe(type: Class<*>) = message.events
        .onBackpressureLatest()
        .filter {
            it.service == SocketEvent.Type.GAME
        }
        .asFlow()
        .flatMapLatest {
            flow {
                val item =   parser.parse(it.msg)
                emit(item)
            }
        }
        .filterNotNull()
        .filter { type.isInstance(it) }
}

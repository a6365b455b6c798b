package app.game3

import app.socket.MessageBus
import co.braterix.game.network.parser.GameItemPacker
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow

class MessageFlowObserver(
    val message: MessageBus,
    val parser: GameItemPacker
) {
    /**
     * Each raw socket message is unpacked into its DTO; only DTOs of the given type pass. When
     * collection falls behind, only the newest message is kept.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> observe(type: Class<T>): Flow<T> = message.events
        .onBackpressureLatest()
        .asFlow()
        .flatMapLatest { parser.unpack(it) }
        .filterNotNull()
        .filter { type.isInstance(it) }
        .map { type.cast(it) }
}

/*
 * Turns a stream of raw message strings into a stream of parsed game DTOs. Null strings are
 * dropped, and each remaining message is handed to GameItemPacker.unpack, whose flow emits at most
 * one DTO.
 */
package co.braterix.game.network.event

import co.braterix.game.network.parser.GameItemPacker
import network.NetworkDto
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

internal class GameMessageObserver {

    /**
     * The opt-in is needed because flatMapLatest is experimental coroutines API; checkNotNull
     * below only narrows the type, since nulls are already filtered out.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observe(messages: Flow<String?>, itemPacker: GameItemPacker): Flow<NetworkDto?> =
        messages
            .filter { it != null }
            .map { checkNotNull(it) }
            // Only the game items of the most recent message are delivered
            .flatMapLatest { message -> itemPacker.unpack(message) }
}

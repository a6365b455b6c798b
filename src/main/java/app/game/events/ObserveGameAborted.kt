package app.game.events

import app.events.EventBus
import co.braterix.game.domain.mapper.GameAbortedMapper
import co.braterix.game.network.dto.finish.GameAbortedDto
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The GameAbortedDto messages that reach the event bus, mapped to the model on the io dispatcher.
 */
class ObserveGameAborted(
    dispatcher: DispatcherProvider,
    mapper: GameAbortedMapper,
    eventBus: EventBus
) {
    val flow: Flow<GameAborted> = eventBus.eventsOf(GameAbortedDto::class.java)
        .map { mapper.mapDtoToModel(it) }
        .flowOn(dispatcher.io)
}

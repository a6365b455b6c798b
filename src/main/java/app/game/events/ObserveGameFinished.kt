package app.game.events

import app.events.EventBus
import co.braterix.game.domain.mapper.GameFinishedMapper
import co.braterix.game.network.dto.finish.GameFinishedDto
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The GameFinishedDto messages that reach the event bus, mapped to the model on the io dispatcher.
 */
class ObserveGameFinished(
    dispatcher: DispatcherProvider,
    mapper: GameFinishedMapper,
    eventBus: EventBus
) {
    val flow: Flow<GameFinished> = eventBus.eventsOf(GameFinishedDto::class.java)
        .map { mapper.mapDtoToModel(it) }
        .flowOn(dispatcher.io)
}

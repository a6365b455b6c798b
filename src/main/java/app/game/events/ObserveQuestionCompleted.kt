package app.game.events

import app.events.EventBus
import co.braterix.game.domain.mapper.QuestionCompletedMapper
import co.braterix.game.network.dto.question.QuestionCompletedDto
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.game.QuestionCompleted

/**
 * The QuestionCompletedDto messages that reach the event bus, mapped to the model on the io dispatcher.
 */
class ObserveQuestionCompleted(
    dispatcher: DispatcherProvider,
    mapper: QuestionCompletedMapper,
    eventBus: EventBus
) {
    val flow: Flow<QuestionCompleted> = eventBus.eventsOf(QuestionCompletedDto::class.java)
        .map { mapper.mapDtoToModel(it) }
        .flowOn(dispatcher.io)
}

/*
 * Builds a flow of game events from the event bus, choosing the event class by the integer type
 * and collecting upstream on the io dispatcher.
 */
package app.answer.flow

import dispatchers.DispatcherProvider
import app.events.EventBus
import co.braterix.game.domain.model.answer.FullAnswerStatus
import co.braterix.game.domain.model.answer.FullOpponentAnswerStatus
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import co.braterix.game.domain.model.question.FullQuestionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * T must be the event class that type selects.
 */
class AnswerFlowFactory<T>(val dispatcher: DispatcherProvider, val processor: EventBus, val type: Int) {

    @Suppress("UNCHECKED_CAST")
    fun createFlow(): Flow<T> {
        // Values 0, 1 and 2 each pick their own class; any other value, negative ones included,
        // falls through to FullQuestionData.
        return when (type) {
            0 -> processor.eventsOf(FullAnswerStatus::class.java).flowOn(dispatcher.io)
            1 -> processor.eventsOf(FullOpponentAnswerStatus::class.java).flowOn(dispatcher.io)
            2 -> processor.eventsOf(FullAwaitQuestionData::class.java).flowOn(dispatcher.io)
            else -> processor.eventsOf(FullQuestionData::class.java).flowOn(dispatcher.io)
        } as Flow<T>
    }
}

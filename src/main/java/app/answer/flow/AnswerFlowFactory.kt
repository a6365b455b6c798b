package app.answer.flow

import dispatchers.DispatcherProvider
import app.events.EventBus
import app.flow.Flow
import co.braterix.game.domain.model.answer.FullAnswerStatus
import co.braterix.game.domain.model.answer.FullOpponentAnswerStatus
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import co.braterix.game.domain.model.question.FullQuestionData
import com.facebook.appevents.e_2

class AnswerFlowFactory(val dispatcher: DispatcherProvider, val processor: EventBus, val type: Int) {

    fun createFlow(): Flow {
        // type picks the event class: 0 answer status, 1 opponent answer status, 2 await-question
        // data; any other value, negatives included, falls back to FullQuestionData.
        return when (type) {
            0 -> e_2.p(processor.eventsOf(FullAnswerStatus::class.java), dispatcher.background)
            1 -> e_2.p(processor.eventsOf(FullOpponentAnswerStatus::class.java), dispatcher.background)
            2 -> e_2.p(processor.eventsOf(FullAwaitQuestionData::class.java), dispatcher.background)
            else -> e_2.p(processor.eventsOf(FullQuestionData::class.java), dispatcher.background)
        }
    }
}

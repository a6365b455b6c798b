package app.flow.mapping

import co.braterix.categories.domain.model.Category
import co.braterix.game.domain.model.question.FullAwaitQuestionData
import co.braterix.game.domain.registerer.PrepareForQuestionRegisterer
import co.braterix.game.network.dto.question.PrepareForQuestionDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Mode 0 passes on only the events of the current game; any other mode maps them to [FullAwaitQuestionData].
 */
class PrepareForQuestionCollector(
    val downstream: FlowCollector<Any?>,
    val registerer: PrepareForQuestionRegisterer,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Other value types throw ClassCastException. Events from other games are dropped.
                if (registerer.isCurrentGame((value as PrepareForQuestionDto).gameId)) {
                    downstream.emit(value)
                }
            }
            else -> {
                val dto = value as PrepareForQuestionDto
                // The question number comes from the dto, while the count and category come from
                // the stored question.
                val questionNumber = dto.questionNumber
                val metadata = registerer.metadata
                val question = metadata.question
                // With no stored question, the count falls back to 0 and the category to
                // Category(), so the event is still emitted.
                val questionCount = question?.questionCount ?: 0
                val category = question?.category ?: Category()
                downstream.emit(FullAwaitQuestionData(questionNumber, questionCount, category, metadata.answers))
            }
        }
    }
}

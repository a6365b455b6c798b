package co.braterix.game.domain.registerer

import co.braterix.game.network.dto.question.QuestionCompletedDto
import flows.FlowSink

internal class QuestionCompletedErrorHandler(val registerer: QuestionCompletedRegisterer) :
    suspend (FlowSink<QuestionCompletedDto>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowSink<QuestionCompletedDto>, throwable: Throwable) {
        // Errors go to the registerer, and nothing more is emitted to the flow collector.
        registerer.handleError( throwable)
    }
}

package co.braterix.game.domain.registerer

import flows.FlowSink

internal class QuestionRegistererErrorHandler(val registerer: QuestionRegisterer) :
    suspend (FlowSink<*>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowSink<*>, throwable: Throwable) {
        // Errors are passed to the registerer, and the flow sink goes unused.
        registerer.handleError( throwable)
    }
}

package co.braterix.game.domain.registerer

import kotlinx.coroutines.flow.FlowCollector

internal class QuestionRegistererErrorHandler(val registerer: QuestionRegisterer) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        // Errors are passed to the registerer, and the flow collector goes unused.
        registerer.handleError( throwable)
    }
}

/*
 * Adapts the registerer's handleError to the shape of a catch action, ignoring the collector
 * argument.
 */
package co.braterix.game.domain.registerer

import kotlinx.coroutines.flow.FlowCollector

internal class QuestionCompletedErrorHandler(val registerer: QuestionCompletedRegisterer) :
    suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<*>, throwable: Throwable) {
        registerer.handleError( throwable)
    }
}

/*
 * Flow error callback that ignores the collector and passes each thrown error to the registerer's
 * handleError.
 */
package co.braterix.game.domain.registerer

import kotlinx.coroutines.flow.FlowCollector

internal class PrepareForQuestionErrorHandler(private val registerer: PrepareForQuestionRegisterer) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        registerer.handleError(error)
    }
}

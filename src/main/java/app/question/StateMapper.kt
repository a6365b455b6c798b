package app.question

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each value of upstream to the question screen state of the given mode through
 * QuestionFlowMapper: 0 timer progress, 1 answer status, 2 opponent status, 3 question completed.
 * T must be the state type of that mode.
 */
class StateMapper<T>(
    private val upstream: Flow<*>,
    private val stateHolder: QuestionArgsHolder,
    private val mode: Int
) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(QuestionFlowMapper(collector as FlowCollector<Any?>, stateHolder, mode))
    }
}

package kotlinx.coroutines.flow.internal

/**
 * Body run by collectWithContextUndispatched: hands the collector to the operator.
 */
internal class ChannelFlowOperatorCollectWithContextUndispatched(
    private val channelFlow: ChannelFlowOperator<Any?, Any?>
) {
    /**
     * Suspends exactly as long as the operator call on collector does.
     */
    suspend operator fun invoke(collector: ei.e_2<Any?>) {
        channelFlow.i(collector)
    }
}

/*
 * Flow that collects its upstream through a QuestionCollector built around the downstream
 * collector and the stored registerer. The collector receives index 0 when switchIndex is 0 and
 * index 1 for any other value. Each collect call makes its own collector, so the registerer is the
 * only state shared across collections.
 */
package app.flow.mapping;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import co.braterix.game.domain.registerer.QuestionRegisterer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SessionFlow implements Flow {
    public final int switchIndex;
    public final Flow upstream;
    public final QuestionRegisterer registerer;

    public SessionFlow(Flow flow, QuestionRegisterer questionRegisterer, int i) {
        this.switchIndex = i;
        this.upstream = flow;
        this.registerer = questionRegisterer;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.switchIndex;
        Flow flow = this.upstream;
        QuestionRegisterer questionRegisterer = this.registerer;
        // Only the index given to the collector changes between branches; for example, switchIndex
        // 3 uses default and passes 1.
        switch (i) {
            case 0:
                Object collect = flow.collect(new QuestionCollector(flowCollector, questionRegisterer, 0), continuation);
                // The suspension marker must be returned as is so the caller suspends; reaching
                // Unit means the upstream finished without suspending.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                Object unit = Unit.INSTANCE;
                return unit;
            default:
                Object collect2 = flow.collect(new QuestionCollector(flowCollector, questionRegisterer, 1), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                Object unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}

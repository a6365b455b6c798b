/*
 * Flow that, on collect, collects the upstream Flow through a PrepareForQuestionCollector wrapping
 * the downstream collector and the shared registerer. The switchIndex fixed at construction
 * decides the collector's index: 0 stays 0, and anything else becomes 1. The collector is rebuilt
 * on every collect call, so only the registerer is shared between collections, and nothing reaches
 * the upstream before collect runs.
 */
package app.flow.mapping;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import co.braterix.game.domain.registerer.PrepareForQuestionRegisterer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class RegistererFlow implements Flow {
    public final int switchIndex;
    public final Flow upstream;
    public final PrepareForQuestionRegisterer registerer;

    public RegistererFlow(Flow flow, PrepareForQuestionRegisterer prepareForQuestionRegisterer, int i) {
        this.switchIndex = i;
        this.upstream = flow;
        this.registerer = prepareForQuestionRegisterer;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.switchIndex;
        Flow flow = this.upstream;
        PrepareForQuestionRegisterer prepareForQuestionRegisterer = this.registerer;
        // The branches are identical except for the index passed to the collector; for example,
        // switchIndex -1 takes default and passes 1.
        switch (i) {
            case 0:
                Object collect = flow.collect(new PrepareForQuestionCollector(flowCollector, prepareForQuestionRegisterer, 0), continuation);
                // A suspended upstream collect must be propagated unchanged. Unit is returned only
                // once collection completes without suspending.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                Object unit = Unit.INSTANCE;
                return unit;
            default:
                // This path mirrors case 0, including the handling of the suspension marker, but
                // builds the collector with index 1.
                Object collect2 = flow.collect(new PrepareForQuestionCollector(flowCollector, prepareForQuestionRegisterer, 1), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                Object unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}

/*
 * Flow whose collect forwards its upstream through an AnswerStatusCollector built from the
 * downstream collector and the stored registerer. A switchIndex of 0 gives that collector index 0,
 * and every other value gives it 1. A new collector is created on each collect call, so separate
 * collections share only the registerer.
 */
package app.flow.mapping;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import co.braterix.game.domain.registerer.AnswerStatusRegisterer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedFlow implements Flow {
    public final int switchIndex;
    public final Flow upstream;
    public final AnswerStatusRegisterer registerer;

    public IndexedFlow(Flow flow, AnswerStatusRegisterer answerStatusRegisterer, int i) {
        this.switchIndex = i;
        this.upstream = flow;
        this.registerer = answerStatusRegisterer;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.switchIndex;
        Flow flow = this.upstream;
        AnswerStatusRegisterer answerStatusRegisterer = this.registerer;
        // Only the collector's index differs between branches; for example, switchIndex 2 runs the
        // default branch with index 1.
        switch (i) {
            case 0:
                Object collect = flow.collect(new AnswerStatusCollector(flowCollector, answerStatusRegisterer, 0), continuation);
                // A suspended upstream collect is passed straight back so the coroutine can resume
                // later; Unit is returned only when collection completes directly.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                Object unit = Unit.INSTANCE;
                return unit;
            default:
                Object collect2 = flow.collect(new AnswerStatusCollector(flowCollector, answerStatusRegisterer, 1), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                Object unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}

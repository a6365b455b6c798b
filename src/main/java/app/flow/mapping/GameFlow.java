/*
 * Flow that, when collected, collects its upstream Flow through an OpponentAnswerStatusCollector
 * wrapping the downstream collector and the shared registerer. The switchIndex chooses the variant
 * number given to that collector: 0 passes 0, and any other value passes 1. Nothing happens until
 * collect is called, and each call builds a fresh collector.
 */
package app.flow.mapping;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import co.braterix.game.domain.registerer.OpponentAnswerStatusRegisterer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class GameFlow implements Flow {
    public final int switchIndex;
    public final Flow upstream;
    public final OpponentAnswerStatusRegisterer registerer;

    public GameFlow(Flow flow, OpponentAnswerStatusRegisterer opponentAnswerStatusRegisterer, int i) {
        this.switchIndex = i;
        this.upstream = flow;
        this.registerer = opponentAnswerStatusRegisterer;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.switchIndex;
        Flow flow = this.upstream;
        OpponentAnswerStatusRegisterer opponentAnswerStatusRegisterer = this.registerer;
        // The two branches differ only in the index handed to the collector; for example,
        // switchIndex 7 falls to default and passes 1.
        switch (i) {
            case 0:
                Object collect = flow.collect(new OpponentAnswerStatusCollector(flowCollector, opponentAnswerStatusRegisterer, 0), continuation);
                // COROUTINE_SUSPENDED is returned unchanged so the caller suspends; otherwise the
                // upstream has finished and Unit signals completion.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                Object unit = Unit.INSTANCE;
                return unit;
            default:
                Object collect2 = flow.collect(new OpponentAnswerStatusCollector(flowCollector, opponentAnswerStatusRegisterer, 1), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                Object unit2 = Unit.INSTANCE;
                return unit2;
        }
    }
}

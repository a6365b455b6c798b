package app.flow.mapping;

import cf.p;
import co.braterix.game.domain.registerer.OpponentAnswerStatusRegisterer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collects upstream through an OpponentAnswerStatusCollector that wraps the downstream collector
 * and the opponent registerer.
 */
public final class GameFlow implements ei.d {
    public final int switchIndex;
    public final ei.d upstream;
    public final OpponentAnswerStatusRegisterer registerer;

    public GameFlow(ei.d flow, OpponentAnswerStatusRegisterer opponentAnswerStatusRegisterer, int i) {
        this.switchIndex = i;
        this.upstream = flow;
        this.registerer = opponentAnswerStatusRegisterer;
    }

    @Override
    public final Object collect(ei.e_2 flowCollector, gf.c continuation) {
        int i = this.switchIndex;
        ei.d flow = this.upstream;
        OpponentAnswerStatusRegisterer opponentAnswerStatusRegisterer = this.registerer;
        // Index 0 gives the collector mode 0, and every other index gives mode 1, so negative
        // values behave like 1.
        switch (i) {
            case 0:
                Object collect = flow.collect(new OpponentAnswerStatusCollector(flowCollector, opponentAnswerStatusRegisterer, 0), continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                Object unit = p.a;
                return unit;
            default:
                Object collect2 = flow.collect(new OpponentAnswerStatusCollector(flowCollector, opponentAnswerStatusRegisterer, 1), continuation);
                // Hand the suspension marker straight back, because swallowing it would finish
                // collection early.
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                Object unit2 = p.a;
                return unit2;
        }
    }
}

package app.flow.mapping;

import cf.p;
import co.braterix.game.domain.registerer.QuestionRegisterer;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Collects upstream via a QuestionCollector that wraps the given downstream collector and the
 * question registerer.
 */
public final class SessionFlow implements ei.d {
    public final int switchIndex;
    public final ei.d upstream;
    public final QuestionRegisterer registerer;

    public SessionFlow(ei.d flow, QuestionRegisterer questionRegisterer, int i) {
        this.switchIndex = i;
        this.upstream = flow;
        this.registerer = questionRegisterer;
    }

    @Override
    public final Object collect(ei.e_2 flowCollector, gf.c continuation) {
        int i = this.switchIndex;
        ei.d flow = this.upstream;
        QuestionRegisterer questionRegisterer = this.registerer;
        // switchIndex 0 builds the collector with 0, and any other value builds it with 1.
        switch (i) {
            case 0:
                Object collect = flow.collect(new QuestionCollector(flowCollector, questionRegisterer, 0), continuation);
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                Object unit = p.a;
                return unit;
            default:
                Object collect2 = flow.collect(new QuestionCollector(flowCollector, questionRegisterer, 1), continuation);
                // Returning the suspension marker lets the caller suspend here instead of treating
                // collection as done.
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                Object unit2 = p.a;
                return unit2;
        }
    }
}

/*
 * Wraps an upstream flow so that each collection passes through a MappingCollector chosen by a
 * fixed index. Collecting wraps the downstream collector and collects the upstream into it. The
 * result is either the suspension marker or Unit. Values 0 through 10 are passed on as they are,
 * and every other index falls back to mode 11.
 */
package app.mapping2;

import app.core.Unit;
import app.coroutines.Continuation;
import app.flow.Flow;
import app.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class IndexedCollectFlow implements Flow {
    /**
     * Mode passed to MappingCollector; only 0 to 10 keep their own value, and everything else
     * becomes 11.
     */
    public final int index;
    public final Flow upstream;

    public IndexedCollectFlow(Flow upstream, int index) {
        this.index = index;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = Unit.INSTANCE;
        Flow flow = upstream;
        // Each case builds the same wrapper and differs only in the number it passes, so adding a
        // mode means adding a case with its number before default.
        switch (index) {
            case 0: {
                Object res = flow.collect(new MappingCollector(collector, 0), continuation);
                // Non-suspended results become Unit; the suspension marker is returned as-is so
                // the caller suspends.
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            case 1: {
                Object res = flow.collect(new MappingCollector(collector, 1), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            case 2: {
                Object res = flow.collect(new MappingCollector(collector, 2), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            case 3: {
                Object res = flow.collect(new MappingCollector(collector, 3), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            case 4: {
                Object res = flow.collect(new MappingCollector(collector, 4), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            case 5: {
                Object res = flow.collect(new MappingCollector(collector, 5), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            case 6: {
                Object res = flow.collect(new MappingCollector(collector, 6), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            case 7: {
                Object res = flow.collect(new MappingCollector(collector, 7), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            case 8: {
                Object res = flow.collect(new MappingCollector(collector, 8), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            case 9: {
                Object res = flow.collect(new MappingCollector(collector, 9), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            case 10: {
                Object res = flow.collect(new MappingCollector(collector, 10), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
            // Catches negative values and anything above 10. For example, both index 42 and index
            // -1 build MappingCollector(collector, 11).
            default: {
                Object res = flow.collect(new MappingCollector(collector, 11), continuation);
                if (res != CoroutineSingletons.COROUTINE_SUSPENDED) res = result;
                return res;
            }
        }
    }
}

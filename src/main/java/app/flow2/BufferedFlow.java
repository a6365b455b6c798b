/*
 * Channel-flow subclass that holds buffering settings for an upstream flow and can rebuild itself
 * with new settings. The constructor turns flag bits into concrete settings before passing them to
 * the superclass. The copy method passes zero flags, so nothing is reset. Collecting goes straight
 * to the stored flow.
 */
package app.flow2;

import app.core.Unit;
import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.flow.Flow;
import app.flow.FlowCollector;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class BufferedFlow extends kotlinx.coroutines.flow.internal.b {
    // Set bits in flags replace capacity, context and overflow with their defaults.
    public BufferedFlow(Flow flow, CoroutineContext context, int capacity, BufferOverflow overflow, int flags) {
        // Example: flags 6 sets bits 2 and 4, so capacity becomes -3 and the context becomes
        // empty, while the given overflow is kept.
        super((flags & 4) != 0 ? -3 : capacity, (flags & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (flags & 8) != 0 ? BufferOverflow.SUSPEND : overflow, flow);
    }

    @Override
    public final kotlinx.coroutines.flow.internal.a_2 f(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // Flags are 0 here, so the capacity, context and overflow passed in are used exactly as
        // given.
        return new BufferedFlow(f, context, capacity, overflow, 0);
    }

    @Override
    public final Flow g() {
        return f;
    }

    @Override
    public final Object i(FlowCollector collector, Continuation continuation) {
        Object result = f.collect(collector, continuation);
        // Keeps the suspension marker so the caller suspends, and otherwise returns Unit whatever
        // the upstream returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

/*
 * Bridges a flow into a channel-like holder: each emitted value is sent to the holder, and the
 * result is reduced to either suspension or Unit.
 */
package app.flow2;

import app.channels.ComponentHolder;
import app.core.Unit;
import app.coroutines.Continuation;
import app.flow.FlowCollector;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelegatingCollector implements FlowCollector {
    public final ComponentHolder delegate;

    public DelegatingCollector(ComponentHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = delegate.send(value, continuation);
        // A send that suspends returns the marker so the emitter also suspends; a finished send
        // yields Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}

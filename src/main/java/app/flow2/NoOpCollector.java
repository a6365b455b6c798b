/*
 * Collector that ignores every emitted value and returns Unit at once, so it never suspends; one
 * shared instance is provided.
 */
package app.flow2;

import app.core.Unit;
import app.coroutines.Continuation;
import app.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}

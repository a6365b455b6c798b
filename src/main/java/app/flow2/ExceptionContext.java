/*
 * Coroutine context that pairs a wrapped context with a throwable. Every context operation here,
 * including fold, get, minusKey and plus, is answered by the wrapped context alone. The stored
 * exception plays no part in these answers, so lookups behave exactly as on the wrapped context.
 */
package app.flow2;

import app.coroutines.ContextElement;
import app.coroutines.ContextKey;
import app.coroutines.CoroutineContext;
import app.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    /**
     * Kept alongside the context for code that reads the field directly.
     */
    public final Throwable exception;
    public final CoroutineContext context;

    public ExceptionContext(CoroutineContext context, Throwable exception) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        return context.plus(other);
    }
}

/*
 * Shared continuation with an empty coroutine context that drops any result it is resumed with.
 */
package app.flow2;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE;
    public static final EmptyCoroutineContext EMPTY_CONTEXT;

    static {
        INSTANCE = new EmptyContinuation();
        // Cached once so getContext returns the same empty context on every call.
        EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final CoroutineContext getContext() {
        return EMPTY_CONTEXT;
    }

    @Override
    public final void resumeWith(Object result) {}
}

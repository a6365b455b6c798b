/*
 * Wraps a continuation but reports its own coroutine context instead of the wrapped one's. Results
 * are still forwarded unchanged to the wrapped continuation, and the wrapped one is exposed as the
 * caller frame when it supports that.
 */
package app.flow2;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.frames.CallerFrame;

public final class CallerFrameContinuation implements Continuation, CallerFrame {
    public final Continuation continuation;
    public final CoroutineContext context;

    public CallerFrameContinuation(Continuation continuation, CoroutineContext context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        // Only a wrapped continuation that implements CallerFrame can serve as the frame; any
        // other, including null, yields null.
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}

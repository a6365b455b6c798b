/*
 * Abstract check of whether it applies to a shared flow, and a way to get the continuations for
 * one.
 */
package app.flow2;

import app.coroutines.Continuation;

public abstract class SourceFilter {
    public abstract boolean isApplicable(AbstractSharedFlow flow);
    public abstract Continuation[] resolveSteps(AbstractSharedFlow flow);
}

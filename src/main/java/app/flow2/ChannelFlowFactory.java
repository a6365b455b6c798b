/*
 * Flow that can return a version of itself with a given context, buffer capacity and overflow
 * policy.
 */
package app.flow2;

import app.coroutines.CoroutineContext;
import app.flow.Flow;

import kotlinx.coroutines.channels.BufferOverflow;

public interface ChannelFlowFactory extends Flow {
    public abstract Flow fuse(CoroutineContext context, int capacity, BufferOverflow overflow);
}

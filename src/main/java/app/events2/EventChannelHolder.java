/*
 * Holds a Boolean shared flow with no replay and no extra buffer. emit suspends until every
 * current collector has taken the value, and a value emitted while nothing is collecting is
 * dropped.
 */
package app.events2;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

// Event stream holder
public final class EventChannelHolder {
    public final MutableSharedFlow<Boolean> events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}

package app.events2;

import flows.EmptySlotHolder;

import kotlinx.coroutines.flow.n_2;

// Event stream holder
public final class EventChannelHolder {
    /**
     * Each holder creates its own flow once, and the final field is never reassigned.
     */
    public final n_2 events = EmptySlotHolder.createFlow(0, null, 7);
}

/*
 * Holds a fixed key, value and repeat flag plus a settable timestamp, exposed through the
 * TimedEntry accessors.
 */
package app.events3;

import events.TimedEntry;

public final class ValueEntry implements TimedEntry {
    public final boolean repeatable;

    public final String key;
    public final String value;
    /**
     * The constructor always overwrites the -1 default, and a negative timestamp keeps
     * TimedEventQueue from queuing the entry.
     */
    public long timestamp = -1;

    /**
     * Takes value before key, the reverse of the field order.
     */
    public ValueEntry(String value, String key, long timestamp, boolean repeatable) {
        this.key = key;
        this.value = value;
        this.repeatable = repeatable;
        this.timestamp = timestamp;
    }

    @Override
    public final String value() {
        return value;
    }

    @Override
    public final long timestamp() {
        return timestamp;
    }

    @Override
    public final String key() {
        return key;
    }

    @Override
    public final boolean repeatable() {
        return repeatable;
    }
}

/*
 * Immutable pair of a tracking event type and a long value. Its toString gives "Event{type=...,
 * variable=...}", with the long appended by a string helper.
 */
package com.ixridor.sdk.controllers;

import app.billing.StringUtils;

public final class TrackingEvent {
    public final VASTTrackingProgressEventHelper$EventType type;
    public final long variable;

    public TrackingEvent(VASTTrackingProgressEventHelper$EventType type, long variable) {
        this.type = type;
        this.variable = variable;
    }

    @Override
    public final String toString() {
        return StringUtils.appendLongString(new StringBuilder("Event{type=").append(this.type).append(", variable="), this.variable, "}");
    }
}

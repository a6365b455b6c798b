/*
 * Kinds of progress tracking point: a percentage or a time.
 */
package com.ixridor.sdk.controllers;

public enum VASTTrackingProgressEventHelper$EventType {
    PERCENT,
    TIME
}

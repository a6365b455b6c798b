/*
 * States of a media queue: idle, in a sequence, or complete.
 */
package com.ixridor.sdk.controllers;

public enum MediaQueueController2$QueueState {
    IDLE,
    IN_SEQUENCE,
    COMPLETE
}

package com.ixridor.sdk.entities;

/**
 * Where the close button of an ad sits.
 */
public enum ClosePositionRules {
    TOP_LEFT,
    TOP_CENTER,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_CENTER,
    BOTTOM_RIGHT
}

/*
 * Maps each controller type to the integer it carries, and maps an integer back to its type.
 */
package com.ixridor.sdk.activities.controllers;

public enum BaseActivityController$Type
{
    UNKNOWN(-1),
    EXPAND(0),
    RESIZE(1),
    INTERSTITIAL(2),
    VIDEO(3);

    private int value;

    private BaseActivityController$Type(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Reverses getValue for 0 to 3; any other integer, including -1, gives UNKNOWN, so
     * UNKNOWN.getValue() also maps back to UNKNOWN.
     */
    public static BaseActivityController$Type parseType(final int n) {
        switch (n) {
            default: {
                return UNKNOWN;
            }
            case 3: {
                return VIDEO;
            }
            case 2: {
                return INTERSTITIAL;
            }
            case 1: {
                return RESIZE;
            }
            case 0: {
                return EXPAND;
            }
        }
    }
}

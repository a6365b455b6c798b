/*
 * Table from ErrorType ordinal to case number in which UNABLE_TO_AUTH maps to 1 and all other
 * types map to 0.
 */
package app.profile.ui;

import co.braterix.network.ErrorType;

public abstract class ErrorTypeMapping {
    public static final int[] $SwitchMap$co$braterix$network$ErrorType;

    static {
        int[] is = new int[ErrorType.values().length];
        try {
            // A NoSuchFieldError here is swallowed, which leaves the table all zeros.
            is[ErrorType.UNABLE_TO_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$network$ErrorType = is;
    }
}

/*
 * Table indexed by ErrorType ordinal in which UNABLE_TO_AUTH holds 1 and all others hold 0.
 */
package app.friends;

import co.braterix.network.ErrorType;

public abstract class ErrorTypeMapping {
    public static final int[] $SwitchMap$co$braterix$network$ErrorType;
    static {
        int[] arr = new int[ErrorType.values().length];
        try {
            // If the constant is missing at runtime it is skipped and its entry stays 0.
            arr[ErrorType.UNABLE_TO_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$network$ErrorType = arr;
    }
}

/*
 * Maps ErrorType ordinals to case numbers: only UNABLE_TO_AUTH gets 1, and every other type stays
 * 0.
 */
package app.gamefinished;

import co.braterix.network.ErrorType;

public abstract class AuthErrorMapping {
    public static final int[] $SwitchMap$co$braterix$network$ErrorType;

    static {
        int[] is = new int[ErrorType.values().length];
        try {
            // If the constant is missing at run time, the error is ignored and all slots stay 0.
            is[ErrorType.UNABLE_TO_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$network$ErrorType = is;
    }
}

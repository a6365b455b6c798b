/*
 * Maps ErrorType ordinals to switch cases: UNABLE_TO_AUTH becomes 1 and every other type reads 0.
 * A missing constant is tolerated.
 */
package app.invitations;

import co.braterix.network.ErrorType;

public abstract class ErrorTypeMap {
    public static final int[] $SwitchMap$co$braterix$network$ErrorType;

    static {
        int[] map = new int[ErrorType.values().length];
        try {
            map[ErrorType.UNABLE_TO_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$network$ErrorType = map;
    }
}

/*
 * Maps each ErrorType ordinal to a switch case number; UNABLE_TO_AUTH gets 1 and every other
 * constant keeps the default 0.
 */
package app.categories2;

import co.braterix.network.ErrorType;

public abstract class AuthErrorSwitchMap {
    public static final int[] $SwitchMap$co$braterix$network$ErrorType;

    static {
        int[] iArr = new int[ErrorType.values().length];
        $SwitchMap$co$braterix$network$ErrorType = iArr;
        try {
            iArr[ErrorType.UNABLE_TO_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}

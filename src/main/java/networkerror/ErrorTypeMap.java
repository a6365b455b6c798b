/*
 * Ordinal table for ErrorType that numbers only UNABLE_TO_AUTH as case 1; every other error type
 * reads 0 and falls to a switch's default branch.
 */
package networkerror;

import co.braterix.network.ErrorType;

// Ordinal lookup table for switches over ErrorType
public abstract class ErrorTypeMap {
    public static final int[] $SwitchMap$co$braterix$network$ErrorType;

    static {
        int[] iArr = new int[ErrorType.values().length];
        try {
            iArr[ErrorType.UNABLE_TO_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$co$braterix$network$ErrorType = iArr;
    }
}

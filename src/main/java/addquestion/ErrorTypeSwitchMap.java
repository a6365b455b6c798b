/*
 * Maps ErrorType ordinals to switch case numbers. UNABLE_TO_AUTH gets 1 and every other entry
 * stays 0, as does that slot if NoSuchFieldError is thrown.
 */
package addquestion;

import co.braterix.network.ErrorType;

/**
 * Switch map for {@link ErrorType}.
 */
public abstract class ErrorTypeSwitchMap {
    public static final int[] $SwitchMap$co$braterix$network$ErrorType;

    static {
        int[] values = new int[ErrorType.values().length];
        try {
            values[ErrorType.UNABLE_TO_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$co$braterix$network$ErrorType = values;
    }

}

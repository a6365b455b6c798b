/*
 * Table from ErrorType ordinals to switch case numbers: UNABLE_TO_AUTH gives 1 and every other
 * constant 0. If that constant is missing at run time, the table still loads.
 */
package app.categories.di;

import co.braterix.network.ErrorType;

public abstract class ErrorTypeSwitchMap {
    public static final int[] $SwitchMap$co$braterix$network$ErrorType;

    static {
        int[] map = new int[ErrorType.values().length];
        try {
            map[ErrorType.UNABLE_TO_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$network$ErrorType = map;
    }
}

/*
 * Turns ErrorType ordinals into switch case numbers for login errors: EMAIL_NOT_VERIFIED 1,
 * USER_TEMPORARY_DISABLED 2, WRONG_PASSWORD 3, NOT_FOUND 4, others 0.
 */
package app.login;

import co.braterix.network.ErrorType;

public abstract class ErrorTypeSwitchMap {
    public static final int[] $SwitchMap$co$braterix$network$ErrorType;

    static {
        int[] iArr = new int[ErrorType.values().length];
        $SwitchMap$co$braterix$network$ErrorType = iArr;
        try {
            iArr[ErrorType.EMAIL_NOT_VERIFIED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        // Each assignment is guarded on its own, so if one constant is absent at run time the
        // others are still set.
        try {
            $SwitchMap$co$braterix$network$ErrorType[ErrorType.USER_TEMPORARY_DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$co$braterix$network$ErrorType[ErrorType.WRONG_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$co$braterix$network$ErrorType[ErrorType.NOT_FOUND.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}

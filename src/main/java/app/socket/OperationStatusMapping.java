/*
 * Maps OperationStatus ordinals to case numbers: FAILURE gives 1, SUCCESS gives 2, and any other
 * status stays 0.
 */
package app.socket;

import co.braterix.socket.auth.OperationStatus;

public abstract class OperationStatusMapping {
    public static final int[] $SwitchMap$co$braterix$socket$auth$OperationStatus;

    static {
        // Each entry is guarded on its own, so a constant missing at run time leaves its slot 0
        // without stopping the other entry.
        int[] is = new int[OperationStatus.values().length];
        try {
            is[OperationStatus.FAILURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OperationStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$socket$auth$OperationStatus = is;
    }
}

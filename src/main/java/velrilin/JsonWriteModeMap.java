/*
 * Numbers the WriteMode constants by ordinal for switch dispatch: LIST 1, MAP 2, POLY_OBJ 3, OBJ
 * 4; any mode absent or unassigned at run time reads 0.
 */
package velrilin;

import kotlinx.serialization.json.internal.WriteMode;

// Ordinal lookup table for switches over WriteMode
public abstract class JsonWriteModeMap {
    public static final int[] $SwitchMap$kotlinx$serialization$json$internal$WriteMode;

    static {
        int[] iArr = new int[WriteMode.values().length];
        // Separate try blocks keep one missing constant from stopping the remaining slots being
        // filled.
        try {
            iArr[WriteMode.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[WriteMode.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[WriteMode.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[WriteMode.OBJ.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$kotlinx$serialization$json$internal$WriteMode = iArr;
    }
}

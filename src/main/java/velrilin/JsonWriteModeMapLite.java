/*
 * Same numbering as the fuller WriteMode table but with OBJ left out, so LIST, MAP and POLY_OBJ
 * get 1 to 3 and OBJ or any other mode reads 0.
 */
package velrilin;

import kotlinx.serialization.json.internal.WriteMode;

// Ordinal lookup table for switches over WriteMode
public abstract class JsonWriteModeMapLite {
    public static final int[] $SwitchMap$kotlinx$serialization$json$internal$WriteMode;

    static {
        // Array sized to the run-time constant count, so unlisted ordinals stay 0.
        int[] iArr = new int[WriteMode.values().length];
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
        $SwitchMap$kotlinx$serialization$json$internal$WriteMode = iArr;
    }
}

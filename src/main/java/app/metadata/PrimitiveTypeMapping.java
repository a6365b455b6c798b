/*
 * Lookup array indexed by PrimitiveType ordinal that yields case numbers 1 to 8 in the order
 * BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE; any other ordinal reads 0.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;

public abstract class PrimitiveTypeMapping {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$PrimitiveType;

    static {
        // Sized by the run-time count of PrimitiveType constants, so every ordinal is a valid
        // index; for example, ordinals[INT.ordinal()] is 5.
        int[] ordinals = new int[PrimitiveType.values().length];
        // A missing constant raises NoSuchFieldError, which is swallowed so that entry stays 0.
        try {
            ordinals[PrimitiveType.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PrimitiveType.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PrimitiveType.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PrimitiveType.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PrimitiveType.INT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PrimitiveType.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PrimitiveType.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PrimitiveType.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$builtins$PrimitiveType = ordinals;
    }
}

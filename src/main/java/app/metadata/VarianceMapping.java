/*
 * Lookup array by Variance ordinal: IN_VARIANCE reads 1, INVARIANT reads 2 and any other variance
 * reads 0; a constant absent at run time is skipped via NoSuchFieldError.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class VarianceMapping {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance;

    static {
        int[] ordinals = new int[Variance.values().length];
        try {
            ordinals[Variance.IN_VARIANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[Variance.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$types$Variance = ordinals;
    }
}

/*
 * Builds, once at class load, an array from JavaTypeFlexibility ordinals to switch case numbers 1
 * to 3. Any ordinal left unmapped reads 0, which a switch on it treats as no matching case.
 */
package app.reflect2;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;

// Switch table from JavaTypeFlexibility ordinals to case numbers
public abstract class JavaTypeFlexibilityMappings {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$load$java$lazy$types$JavaTypeFlexibility;

    static {
        int[] mapping = new int[JavaTypeFlexibility.values().length];
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // and leaves only its own slot at 0. For example, if INFLEXIBLE were absent, the two
        // flexible bounds would still map to 1 and 2.
        try {
            mapping[JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JavaTypeFlexibility.INFLEXIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$load$java$lazy$types$JavaTypeFlexibility = mapping;
    }
}

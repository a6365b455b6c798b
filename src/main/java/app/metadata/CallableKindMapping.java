/*
 * Maps each AnnotatedCallableKind ordinal to a small case number: PROPERTY_GETTER to 1,
 * PROPERTY_SETTER to 2, PROPERTY to 3, and every other kind to 0.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

public abstract class CallableKindMapping {
    public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$serialization$deserialization$AnnotatedCallableKind;

    static {
        int[] ordinals = new int[AnnotatedCallableKind.values().length];
        // Each entry is guarded by NoSuchFieldError, so a constant absent at run time leaves its
        // slot 0 instead of failing class setup.
        try {
            ordinals[AnnotatedCallableKind.PROPERTY_GETTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AnnotatedCallableKind.PROPERTY_SETTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[AnnotatedCallableKind.PROPERTY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$kotlin$reflect$jvm$internal$impl$serialization$deserialization$AnnotatedCallableKind = ordinals;
    }
}

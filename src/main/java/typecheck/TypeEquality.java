/*
 * Contract for deciding whether two KotlinType values count as equal.
 */
package typecheck;

import types.KotlinType;

public interface TypeEquality {
    boolean areEqual(KotlinType a, KotlinType b);
}

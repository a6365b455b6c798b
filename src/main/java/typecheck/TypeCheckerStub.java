/*
 * Single shared instance of a subclass that adds nothing to its base.
 */
package typecheck;

import kotlin.reflect.jvm.internal.impl.types.checker.a_2;

public final class TypeCheckerStub extends a_2 {
    public static final TypeCheckerStub INSTANCE = new TypeCheckerStub();
}

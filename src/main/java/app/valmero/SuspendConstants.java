/*
 * Holds the qualified name kotlin.suspend as a constant.
 */
package app.valmero;

import builtins.BuiltinNames;
import names.ClassReference;
import names.QualifiedName;
import names.SimpleName;

public abstract class SuspendConstants {
    public static final QualifiedName suspendFqName = new QualifiedName("kotlin.suspend");

    static {
        new ClassReference(BuiltinNames.basePackage, SimpleName.of("suspend"));
    }
}

/*
 * Holds one shared QualifiedName constant for java.lang.Class; the abstract class has only static
 * state.
 */
package app.reflect2;

import naming.QualifiedName;

public abstract class ClassRefs {
    public static final QualifiedName CLASS_TYPE = new QualifiedName("java.lang.Class");
}

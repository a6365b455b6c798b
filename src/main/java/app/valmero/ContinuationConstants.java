/*
 * Holds the qualified name of the experimental Kotlin coroutine Continuation type as a constant.
 */
package app.valmero;

import names.QualifiedName;

public abstract class ContinuationConstants {
    public static final QualifiedName continuationFqName = new QualifiedName("kotlin.coroutines.experimental.Continuation");
}

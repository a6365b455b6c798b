/*
 * Concrete signature paired with exactly one JvmPrimitiveType, fixed at construction and exposed
 * as primitiveType.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public final class PrimitiveTypeSignature extends PrimitiveSignature {
    public final JvmPrimitiveType primitiveType;
    
    public PrimitiveTypeSignature(JvmPrimitiveType primitiveType) {
        this.primitiveType = primitiveType;
    }
    
}

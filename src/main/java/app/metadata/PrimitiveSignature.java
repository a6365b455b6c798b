/*
 * Abstract signature base that also owns one shared PrimitiveTypeSignature per JVM primitive, from
 * BOOLEAN to DOUBLE, created once when the class loads. Text output for any subclass is delegated
 * to CategoryStatusConverter.
 */
package app.metadata;

import display.CategoryStatusConverter;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

public abstract class PrimitiveSignature {
    public static final PrimitiveTypeSignature BOOLEAN;
    public static final PrimitiveTypeSignature CHAR;
    public static final PrimitiveTypeSignature BYTE;
    public static final PrimitiveTypeSignature SHORT;
    public static final PrimitiveTypeSignature INT;
    public static final PrimitiveTypeSignature FLOAT;
    public static final PrimitiveTypeSignature LONG;
    public static final PrimitiveTypeSignature DOUBLE;
    
    public PrimitiveSignature() {
    }
    
    /**
     * toString passes the instance itself to CategoryStatusConverter.describe, so subclasses share
     * one formatting path.
     */
    @Override
    public final String toString() {
        return CategoryStatusConverter.describe(this);
    }
    
    static {
        // Creating subclass instances here works because the base class is already initializing on
        // this thread when PrimitiveTypeSignature needs it.
        BOOLEAN = new PrimitiveTypeSignature(JvmPrimitiveType.BOOLEAN);
        CHAR = new PrimitiveTypeSignature(JvmPrimitiveType.CHAR);
        BYTE = new PrimitiveTypeSignature(JvmPrimitiveType.BYTE);
        SHORT = new PrimitiveTypeSignature(JvmPrimitiveType.SHORT);
        INT = new PrimitiveTypeSignature(JvmPrimitiveType.INT);
        FLOAT = new PrimitiveTypeSignature(JvmPrimitiveType.FLOAT);
        LONG = new PrimitiveTypeSignature(JvmPrimitiveType.LONG);
        DOUBLE = new PrimitiveTypeSignature(JvmPrimitiveType.DOUBLE);
    }
}

/*
 * Holds type-related flags and three links to other TypeFlags in final fields, with a mask-driven
 * constructor that fills in defaults bit by bit. DEFAULT is built on a base instance where every
 * default applies.
 */
package app.metadata;

public final class TypeFlags {
    public static final TypeFlags DEFAULT;
    public final boolean nullable;
    public final boolean definitelyNotNull;
    public final boolean mutable;
    public final boolean flexible;
    public final boolean raw;
    public final TypeFlags outer;
    public final boolean markedNullable;
    public final TypeFlags lowerBound;
    public final TypeFlags upperBound;
    public final boolean forceFlexible;
    
    static {
        // Mask 1023 sets all ten bits: nullable, definitelyNotNull and markedNullable become true,
        // the other booleans become false, and outer and both bounds become null.
        TypeFlags base = new TypeFlags( false, false, false, false, false, (TypeFlags)null, false, (TypeFlags)null, (TypeFlags)null, false, 1023);
        // 988 is bits 4, 8, 16, 64, 128, 256 and 512. The flags stay false except markedNullable,
        // outer stays base, and both bounds default to outer, so all three links point to base.
        DEFAULT = new TypeFlags(false, false, false, false, false, base, false, null, null, false, 988);
    }
    
    // Each set bit of mask replaces the matching argument with its default value.
    public TypeFlags(boolean nullable, boolean definitelyNotNull, boolean mutable, boolean flexible,boolean raw, TypeFlags outer, boolean markedNullable, TypeFlags lowerBound, TypeFlags upperBound, boolean forceFlexible, int mask) {
        if ((mask & 1) != 0) {
            nullable = true;
        }
        
        if ((mask & 2) != 0) {
            definitelyNotNull = true;
        }
        
        if ((mask & 4) != 0) {
            mutable = false;
        }
        
        if ((mask & 8) != 0) {
            flexible = false;
        }
        
        if ((mask & 16) != 0) {
            raw = false;
        }
        
        if ((mask & 32) != 0) {
            outer = null;
        }
        
        boolean markedNullableValue = (mask & 64) != 0 ? true : markedNullable;
        // Bound defaults use outer after the 32 bit has been applied, so a mask with both 32 and
        // 128 gives a null lowerBound.
        TypeFlags lowerBoundValue = (mask & 128) != 0 ? outer : lowerBound;
        TypeFlags upperBoundValue = (mask & 256) != 0 ? outer : upperBound;
        boolean forceFlexibleValue = (mask & 512) != 0 ? false : forceFlexible;
        
        this.nullable = nullable;
        this.definitelyNotNull = definitelyNotNull;
        this.mutable = mutable;
        this.flexible = flexible;
        this.raw = raw;
        this.outer = outer;
        this.markedNullable = markedNullableValue;
        this.lowerBound = lowerBoundValue;
        this.upperBound = upperBoundValue;
        this.forceFlexible = forceFlexibleValue;
    }
    
}

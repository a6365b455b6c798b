package app.format;

import com.ibm.icu.impl.number.l0_2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

/**
 * Multiplies quantities by a fixed factor. Supports a multiplier represented by a
 * {@link BigDecimal} and/or a magnitude multiplier, i.e. additional factors of powers of 10.
 */
public final class Multiplier {
    public static final Multiplier identity = new Multiplier(0, null);
    /**
     * Change the amount by a power of 10.
     */
    public static final Multiplier percent = new Multiplier(2, null);
    /**
     * Change the amount by a power of 10.
     */
    public static final Multiplier permille = new Multiplier(3, null);
    public static final BigDecimal oneHundred = BigDecimal.valueOf(100L);
    public static final BigDecimal oneThousand = BigDecimal.valueOf(1000L);

    public final int magnitude;
    public final BigDecimal multiplier;
    public final MathContext mathContext;
    public final BigDecimal reciprocal;

    public Multiplier(int magnitude, BigDecimal multiplier) {
        this(magnitude, multiplier, l0_2.e);
    }

    /**
     * Normalizes the factor. Zero becomes BigDecimal.ZERO, and an exact power of ten moves into
     * magnitude. For example, 1000 strips to 1E+3 (scale -3, magnitude +3) and 0.01 has scale 2
     * (magnitude -2).
     */
    public Multiplier(int magnitude, BigDecimal multiplier, MathContext mathContext) {
        if (multiplier != null) {
            if (multiplier.compareTo(BigDecimal.ZERO) == 0) {
                // Set to exactly zero if the input is zero, preserving only 1 digit of precision.
                multiplier = BigDecimal.ZERO;
            } else {
                // Strip the trailing zeros.
                multiplier = multiplier.stripTrailingZeros();
            }
            // A stripped zero has unscaled value 0, so it stays as the multiplier and is never
            // folded.
            if (multiplier.precision() == 1 && multiplier.unscaledValue().equals(BigInteger.ONE)) {
                // The multiplier can be represented as a plain order of 10^n
                magnitude -= multiplier.scale();
                multiplier = null;
            }
        }

        this.magnitude = magnitude;
        this.multiplier = multiplier;
        this.mathContext = mathContext;

        // The reciprocal is null for a zero factor or a pure power of ten, so callers must check
        // it before use. Otherwise it is rounded to mathContext; for example, 3 gives a truncated
        // 0.333….
        if (multiplier == null || BigDecimal.ZERO.compareTo(multiplier) == 0) {
            reciprocal = null;
        } else {
            reciprocal = BigDecimal.ONE.divide(multiplier, mathContext);
        }
    }

}

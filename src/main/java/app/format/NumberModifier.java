/*
 * Base for modifiers that round a quantity, with static factories returning shared instances for
 * common bounds and increments and building new objects otherwise. Subclasses supply apply and
 * copy. applyAndRound runs apply after a shift that a c0_2 computes from n(), and retries once
 * when n() moves. withMathContext copies instead of changing the receiver, which matters because
 * the statics are shared.
 */
package app.format;

import com.ibm.icu.impl.number.c0_2;
import com.ibm.icu.impl.number.k_2;
import com.ibm.icu.impl.number.l0_2;
import com.ibm.icu.impl.number.m_2;
import com.ibm.icu.number.NumberFormatter;
import com.ibm.icu.text.PluralRules;
import com.ibm.icu.util.Currency;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

public abstract class NumberModifier {

    public static final NoopModifier emptyModifier = new NoopModifier();

    public static final StrictModifier strictModifier = new StrictModifier();

    public static final DigitRange fractionZero = new DigitRange(0, 0);
    public static final DigitRange fractionTwo = new DigitRange(2, 2);
    public static final DigitRange fractionZeroToSix = new DigitRange(0, 6);
    public static final SignificantRange significantTwo = new SignificantRange(2, 2);
    public static final SignificantRange significantThree = new SignificantRange(3, 3);
    public static final SignificantRange significantTwoToThree = new SignificantRange(2, 3);
    public static final PrecisionRounder defaultRounder = new PrecisionRounder(
            0,
            0,
            1,
            2,
            NumberFormatter.RoundingPriority.RELAXED,
            false);
    public static final IncrementRounder nickelRounder = new IncrementRounder(new BigDecimal("0.05"), 2, 2);
    public static final CurrencyRounder standardCurrency = new CurrencyRounder(Currency.CurrencyUsage.STANDARD);
    public static final CurrencyRounder cashCurrency = new CurrencyRounder(Currency.CurrencyUsage.CASH);

    public NumberFormatter.TrailingZeroDisplay trailingZeroDisplay;

    public MathContext mathContext = l0_2.d;

    /**
     * Returns the shared object for (0,0), (2,2) or (0,6); any other pair gets a new DigitRange.
     */
    public static DigitRange fractionRange(int minFrac, int maxFrac) {
        if (minFrac == 0 && maxFrac == 0)
            return fractionZero;
        if (minFrac == 2 && maxFrac == 2)
            return fractionTwo;
        if (minFrac == 0 && maxFrac == 6)
            return fractionZeroToSix;
        return new DigitRange(minFrac, maxFrac);
    }

    /**
     * Same pattern for significant digits: (2,2), (3,3) and (2,3) are shared, other pairs
     * allocated.
     */
    public static SignificantRange significantRange(int minSig, int maxSig) {
        if (minSig == 2 && maxSig == 2) {
            return significantTwo;
        } else if (minSig == 3 && maxSig == 3) {
            return significantThree;
        } else if (minSig == 2 && maxSig == 3) {
            return significantTwoToThree;
        } else {
            return new SignificantRange(minSig, maxSig);
        }
    }

    /**
     * BigDecimal.equals also compares scale, so only exactly 0.05 gets nickelRounder and 0.050
     * does not. Otherwise a single significant digit of 1 or 5 picks ExactRounder or
     * IncrementRounder: 0.10 strips to 0.1 (scale 1), giving ExactRounder(0.10, 2, 1).
     */
    public static DecimalRounder forDecimal(BigDecimal raw) {
        if (raw.equals(nickelRounder.increment)) {
            return nickelRounder;
        } else {
            BigDecimal stripped = raw.stripTrailingZeros();
            if (stripped.precision() == 1) {
                int offset = raw.scale();
                int origDelta = stripped.scale();
                BigInteger integerValue = stripped.unscaledValue();
                // Zero also has precision 1 but unscaled value 0, so it falls through to
                // DecimalRounder.
                if (integerValue.intValue() == 1) {
                    return new ExactRounder(raw, offset, origDelta);
                } else if (integerValue.intValue() == 5) {
                    return new IncrementRounder(raw, offset, origDelta);
                }
            }
            return new DecimalRounder(raw);
        }
    }

    public abstract void apply(k_2 recipe);

    /**
     * Applies once with the delta from nsRounder; if p() then holds, or n() still equals origDelta
     * + roundDelta, that delta is final. Otherwise the delta is recomputed for origDelta + 1 and
     * the modifier reapplied only if it changed. Returns the delta finally in effect.
     */
    public final int applyAndRound(k_2 input, c0_2 nsRounder) {
        m_2 inputImpl = (m_2) input;
        int origDelta = inputImpl.n();
        int roundDelta = nsRounder.a(origDelta);
        inputImpl.f(roundDelta);
        apply(inputImpl);
        if (inputImpl.p()) {
            return roundDelta;
        } else if (inputImpl.n() != origDelta + roundDelta) {
            int correctedDelta = nsRounder.a(origDelta + 1);
            if (roundDelta != correctedDelta) {
                // Shift by the difference only, since roundDelta is already in effect.
                inputImpl.f(correctedDelta - roundDelta);
                apply(inputImpl);
            }
            return correctedDelta;
        }
        return roundDelta;
    }

    public abstract NumberModifier copy();

    /**
     * Otherwise stores -fracDigitOffset in the quantity's j field, so an offset of 2 stores -2.
     */
    public final void applyShift(int fracDigitOffset, k_2 input) {
        // With a non-AUTO trailing zero display, leave the quantity untouched
        // when it has no visible fraction digits.
        if (trailingZeroDisplay != null && trailingZeroDisplay != NumberFormatter.TrailingZeroDisplay.AUTO
                && ((m_2) input).a(PluralRules.Operand.t) == 0.0) {
            return;
        }
        ((m_2) input).j = -fracDigitOffset;
    }

    /**
     * Relies on copy returning a separate object so a shared static keeps its own context.
     */
    public final NumberModifier withMathContext(MathContext mathContext) {
        if (this.mathContext.equals(mathContext)) {
            return this;
        } else {
            NumberModifier copy = copy();
            copy.mathContext = mathContext;
            return copy;
        }
    }
}

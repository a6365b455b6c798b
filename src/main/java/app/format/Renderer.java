/*
 * In the main path o takes the inner y_2's result, has its modifier round the quantity with this
 * object as the c0_2 picking the delta, adds the resulting amount to the quantity's k field,
 * clears field l and installs a b0_2 printing that amount. With the start flag, amounts -12 to 12
 * reuse prebuilt CachedRenderers and others get a new one; without it, the amount goes in
 * currentMagnitude and this object is installed, so it keeps state from its latest call.
 */
package app.format;

import com.ibm.icu.impl.number.b0_2;
import com.ibm.icu.impl.number.c0_2;
import com.ibm.icu.impl.number.h_2;
import com.ibm.icu.impl.number.k_2;
import com.ibm.icu.impl.number.m_2;
import com.ibm.icu.impl.number.x_2;
import com.ibm.icu.impl.number.y_2;
import com.ibm.icu.impl.u_2;
import com.ibm.icu.number.NumberFormatter;
import com.ibm.icu.text.DecimalFormatSymbols;
import com.ibm.icu.text.NumberFormat;

/**
 * A {@link y_2} that rounds the quantity, shifts it by a power of ten and renders
 * that power with its sign and digits.
 */
public final class Renderer implements y_2, c0_2, b0_2 {

    public final RenderOptions options;
    public final DecimalFormatSymbols symbols;
    public final y_2 inner;
    /** Cached instances for the magnitudes -12 to 12, or null when caching is off. */
    public final CachedRenderer[] cache;
    public int currentMagnitude;

    public Renderer(RenderOptions options, DecimalFormatSymbols symbols, boolean isStart,
                          y_2 inner) {

        this.options = options;
        this.symbols = symbols;
        this.inner = inner;
        if (isStart) {
            // Index is magnitude + 12, so the 25 slots cover -12 to 12.
            cache = new CachedRenderer[25];
            for (int c = -12; c <= 12; c++) {
                cache[c+12] = new CachedRenderer(c,this);
            }
        } else {
            cache = null;
        }
    }


    @Override
    public final int a(int magnitude) {
        int integerWidth = options.integerWidth;
        if (!options.fixedWidth) {
            // Widths of 0 or 1 become 1, which also keeps the modulo below from dividing by zero.
            if (integerWidth <= 1) {
                integerWidth = 1;
            } else {
                integerWidth = (magnitude % integerWidth + integerWidth) % integerWidth + 1;
            }
        }
        return integerWidth - magnitude - 1;
    }

    @Override
    public final int b() {
        return 999;
    }

    @Override
    public final int c(int service, u_2 output) {
        return formatInteger(currentMagnitude, service, output);
    }

    /**
     * Writes symbols.G at service, then an optional sign, then digits; each output.c result is
     * added to i, and that sum is returned.
     */
    public final int formatInteger(int magnitude,int service,u_2 output) {
        int i = output.c(this.symbols.G, NumberFormat.Field.h, service);
        i += service;

        // append sign characters
        if (magnitude < 0 && this.options.signDisplay != NumberFormatter.SignDisplay.NEVER) {
            int length = output.c(this.symbols.v, NumberFormat.Field.g,
                    i);
            i += length;
        } else if (magnitude >= 0 && this.options.signDisplay == NumberFormatter.SignDisplay.ALWAYS) {
            int length = output.c(this.symbols.x, NumberFormat.Field.g,
                    i);
            i += length;
        }

        // Number system rendering starts at the LEAST significant digit (right to left)
        int remaining = Math.abs(magnitude);
        int digit = 0;
        // Each digit is written at i - digit, in front of the previous one, so the reversed loop
        // still reads left to right. minInteger pads zeros: 5 with minInteger 2 gives 05, while 0
        // with minInteger 0 writes no digit.
        for (; digit < this.options.minInteger || remaining > 0; digit++, remaining /= 10) {
            int codePoint = remaining % 10;
            i += output.c(this.symbols.g[codePoint],
                    NumberFormat.Field.f, i - digit);
        }
        return i - service;
    }

    @Override
    public final x_2 o(k_2 recipe) {
        x_2 base_ = this.inner.o(recipe);
        m_2 quantity = (m_2) recipe;
        if (quantity.c() || quantity.b()) {
            base_.k = h_2.b;
            return base_;
        }
        int nsNeeded;
        if (quantity.p()) {
            // Instead of rounding, the significant range is shifted by minSig - integerWidth, e.g.
            // 3 - 1 = 2.
            if (this.options.fixedWidth && base_.l instanceof SignificantRange) {
                SignificantRange significantRange = (SignificantRange) base_.l;
                int route = significantRange.minSig - this.options.integerWidth;
                significantRange.applyShift(route, quantity);
            } else {
                base_.l.apply(quantity);
            }
            nsNeeded = 0; // irrelevant
        } else {
            // applyAndRound calls back into a above; the negated result is the amount printed.
            int nsToRound = base_.l.applyAndRound(quantity, this);
            nsNeeded = -nsToRound;
        }

        if (cache != null && nsNeeded >= -12 && nsNeeded <= 12) {
            // Re-use an old instance from the cache
            base_.k = cache[nsNeeded+12];
        } else if (cache != null) {
            // Create a new CachedRenderer instance
            base_.k = new CachedRenderer(nsNeeded,this);
        } else {
            // Don't go through the cache path if Renderer is non-cached.
            // Set the int in this instance.
            this.currentMagnitude = nsNeeded;
            base_.k = this;
        }

        quantity.k += nsNeeded;
        base_.l = null;

        return base_;
    }

}

/*
 * Holds the final settings Renderer reads: integerWidth and fixedWidth feed its delta computation,
 * minInteger sets zero padding of printed digits, and signDisplay decides whether a sign is
 * printed.
 */
package app.format;

import com.ibm.icu.number.NumberFormatter;

public final class RenderOptions extends DFBase {
    public final int integerWidth;
    public final boolean fixedWidth;
    public final int minInteger;
    public final NumberFormatter.SignDisplay signDisplay;

    public RenderOptions(int integerWidth, boolean fixedWidth, int minInteger, NumberFormatter.SignDisplay signDisplay) {

        this.integerWidth = integerWidth;
        this.fixedWidth = fixedWidth;
        this.minInteger = minInteger;
        this.signDisplay = signDisplay;
    }


}

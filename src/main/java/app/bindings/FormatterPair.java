package app.bindings;

import com.ibm.icu.impl.number.a0_2;

import app.valmero.LocaleSource;

/**
 * Holds a {@link LocaleSource} together with a formatter.
 */
public final class FormatterPair {
    public final a0_2 formatter;
    public final LocaleSource locale;

    /**
     * The locale comes first, then the formatter. Neither is checked for null.
     */
    public FormatterPair(LocaleSource localeSource, a0_2 formatter) {
        this.locale = localeSource;
        this.formatter = formatter;
    }
}

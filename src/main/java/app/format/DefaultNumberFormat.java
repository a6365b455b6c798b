/*
 * Passes its arguments to NumberSpec; without arguments it passes a null parent, 14 and 3L.
 */
package app.format;

public final class DefaultNumberFormat extends NumberSpec {
    public DefaultNumberFormat() {
        super(null, 14, new Long(3L));
    }

    public DefaultNumberFormat(NumberSpec parent, int key, Cloneable value) {
        super(parent, key, value);
    }
}

/*
 * Loading this class runs a reflective check once; any failure becomes a RuntimeException, which
 * surfaces as an initialization error for the class.
 */
package app.bootstrap;

import app.billing.StringUtils;

import app.reflect.TextUtils2;

public abstract class Bootstrap {
    public static final int index;

    // Instantiates TextUtils2 reflectively when this class is loaded.
    static {
        index = 0;
        try {
            StringUtils.checkNull(TextUtils2.class.asSubclass(TextUtils2.class).getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void fail() {
        // Throwing null raises a NullPointerException, so this method never returns normally.
        throw null;
    }
}

/*
 * Holds a zero default constant; class loading constructs an Initializer.
 */
package app.config;

import app.init.Initializer;

public abstract class Defaults {
    public static final int DEFAULT_VALUE = 0x0;

    static {
        new Initializer();
    }
}

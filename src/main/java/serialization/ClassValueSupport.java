/*
 * Checks once, at class load, whether java.lang.ClassValue can be found. Any Throwable from the
 * lookup, including errors, counts as unavailable.
 */
package serialization;

public abstract class ClassValueSupport {
    /**
     * Whether the class java.lang.ClassValue can be loaded.
     */
    static public final boolean classValueAvailable;
    static {
        boolean available;
        try {
            Class.forName("java.lang.ClassValue");
            available = true;
        } catch (Throwable e) {
            available = false;
        }
        classValueAvailable = available;
    }
}

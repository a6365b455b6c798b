/*
 * Holds a single static Object, created at class load and shared by all callers.
 */
package serialization;

public abstract class LockHolder {
    public static final Object lock = new Object();
}

/*
 * Declares a single no-argument close callback for implementers to handle.
 */
package app.mraid;

public interface CloseListener {
    void close();
}

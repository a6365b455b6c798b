/*
 * Callback that receives the on-screen result computed by VisibilityLayoutListener.
 */
package app.adform;

public interface VisibilityCallback {
    void onVisibilityChanged(boolean visible);
}

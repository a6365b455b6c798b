/*
 * Declares one callback that receives an orientation as an int.
 */
package app.mraid;

public interface OrientationListener {
    void setOrientation(int orientation);
}

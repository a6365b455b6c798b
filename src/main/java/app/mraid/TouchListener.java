/*
 * Declares a callback that receives a MotionEvent and returns a boolean.
 */
package app.mraid;

import android.view.MotionEvent;

public interface TouchListener {
    boolean onTouch(MotionEvent event);
}

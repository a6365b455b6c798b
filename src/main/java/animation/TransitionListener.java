/*
 * Callbacks fired by the animator base and ViewAnimationListener as children are added, replaced,
 * removed or refused.
 */
package animation;

import android.view.View;

public interface TransitionListener {
    void onViewRemoved(View removed);

    void onViewAdded(View newView);

    void onViewReplaced(View newView, View oldView);

    void onAlreadyAttached();

    void onTransitionStart(View incoming, View outgoing);
}

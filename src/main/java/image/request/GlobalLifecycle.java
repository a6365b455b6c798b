/*
 * Lifecycle that is permanently resumed. ImageRequestBuilder.build() falls back to it when no
 * LifecycleOwner is found along the context chain.
 */
package image.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE;
    public static final GlobalLifecycleOwner OWNER;

    static {
        INSTANCE = new GlobalLifecycle();
        OWNER = new GlobalLifecycleOwner();
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        // Only a DefaultLifecycleObserver can be driven here, because callbacks are called
        // directly; any other observer throws IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }

        ((DefaultLifecycleObserver)observer).onCreate(GlobalLifecycle.OWNER);
        ((DefaultLifecycleObserver)observer).onStart(GlobalLifecycle.OWNER);
        ((DefaultLifecycleObserver)observer).onResume(GlobalLifecycle.OWNER);
    }

    /**
     * The constant RESUMED matches addObserver having already delivered create, start and resume.
     */
    @Override  // androidx.lifecycle.Lifecycle
    public State getCurrentState() {
        return State.RESUMED;
    }

    /**
     * Nothing is stored on add, so removal has nothing to undo; observers never get pause, stop or
     * destroy callbacks.
     */
    @Override  // androidx.lifecycle.Lifecycle
    public void removeObserver(LifecycleObserver observer) {
    }

    @Override  // androidx.lifecycle.Lifecycle
    public String toString() {
        return "coil.request.GlobalLifecycle";
    }
}

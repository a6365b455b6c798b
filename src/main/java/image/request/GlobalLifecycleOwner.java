/*
 * LifecycleOwner whose lifecycle is GlobalLifecycle.INSTANCE; it is the owner passed to observer
 * callbacks.
 */
package image.request;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycleOwner implements LifecycleOwner {
    @Override
    public Lifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}

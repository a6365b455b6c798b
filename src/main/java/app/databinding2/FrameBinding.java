/*
 * Holds a single FrameLayout container and exposes a constant DEFAULT_FLAG of zero, and it
 * declares no variables or setter of its own.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    /**
     * Assigned in the static block below rather than inline, so it is not a compile-time constant
     * and is not inlined into callers.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public FrameBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public final FrameLayout container;
}

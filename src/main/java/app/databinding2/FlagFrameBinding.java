/*
 * Wraps one FrameLayout container and a nullable Boolean flag, and a subclass implements
 * setEnabled.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FlagFrameBinding extends ViewDataBinding {

    public FlagFrameBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public final FrameLayout container;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean enabled;

    public abstract void setEnabled(Boolean enabled);
}

/*
 * Abstract binding with no exposed views and no variables, which reserves zero observable fields
 * in ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public PlaceholderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

/*
 * Base binding that registers no observed fields (it passes a count of 0 to ViewDataBinding) and
 * fixes LAYOUT_ID at 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
    public static final int LAYOUT_ID;
    static {
        LAYOUT_ID = 0;
    }
    public BindingBase(Object object, View view) {
        super(object, view, 0);
    }
}

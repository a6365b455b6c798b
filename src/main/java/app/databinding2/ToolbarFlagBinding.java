/*
 * Holds one MaterialToolbar and a nullable Boolean visible flag, and a subclass implements
 * setVisible.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarFlagBinding extends ViewDataBinding {

    public ToolbarFlagBinding(Object bindingComponent, View root, MaterialToolbar toolbar) {
        // No local field slots are requested.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
    }

    /**
     * Boxed, so null is possible as well as true and false.
     */
    public Boolean visible;
    public final MaterialToolbar toolbar;

    public abstract void setVisible(Boolean ViewModel);
}

/*
 * Binds a layout whose single bound view is a MaterialTextView and which has no variables. The
 * constructor finds the view, clears its tag, attaches the binding to the root and runs
 * invalidateAll. executeBindings then only clears the dirty flags, so no pass changes the view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SingleTextBinding extends BaseOnlyBinding {

    // Receives the views that were mapped before the superclass constructor runs.
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        MaterialTextView mboundView0 = (MaterialTextView) bindings[0];
        // Clears the marker mapBindings used to find the view.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public SingleTextBinding(View view, DataBindingComponent bindingComponent) {
        // One slot is mapped, and no ids or includes are passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    public long mDirtyFlags = -1L;

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int mLocalFieldId_) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, and the value is ignored.
        return true;
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }

    }
}

/*
 * Binding for a layout whose only mapped view is a FrameLayout, with no variables, so a rebind
 * only clears a dirty flag. invalidateAll() sets the flag and requests a rebind, executeBindings()
 * clears it, and hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBinding extends BindingBase {
    public final FrameLayout frame;
    public long dirtyFlags;

    public FrameBinding(View root, DataBindingComponent components) {
        super(components, root);
        // This value is replaced by 1 when invalidateAll() runs at the end of the constructor.
        dirtyFlags = -1L;
        // Exactly one view is mapped, and the FrameLayout is at index 0.
        Object[] children = ViewDataBinding.mapBindings(components, root, 1, null, null);
        FrameLayout f = (FrameLayout) children[0];
        this.frame = f;
        f.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty so that the first executeBindings() pass runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int id, Object object) {
        // Every variable id is reported as accepted but is not stored, because the binding has no
        // variables.
        return true;
    }
}

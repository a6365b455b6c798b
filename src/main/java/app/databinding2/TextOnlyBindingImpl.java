/*
 * Concrete binding for a layout that is a single text view with no variables. It maps that one
 * view, clears its tag and tracks one dirty bit that executeBindings simply resets. Since nothing
 * is bound, a rebind pass never changes the view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextOnlyBindingImpl extends PlainLayoutBinding  {

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public TextOnlyBindingImpl(View root, DataBindingComponent bindingComponent) {
        // One slot, for the root text view; no id map is needed.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private TextOnlyBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        ((MaterialTextView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the bit.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}

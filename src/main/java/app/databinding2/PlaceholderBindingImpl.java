/*
 * Binds a layout that has one tagged MaterialTextView and no variables. A rebind pass therefore
 * only clears dirtyFlags, which is guarded by synchronized(this) and starts with every bit set.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class PlaceholderBindingImpl extends PlaceholderBinding {
    public long dirtyFlags = -1L;

    public PlaceholderBindingImpl(View view, DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // mapBindings returns one view. That view is only untagged here and is not stored, because
        // PlaceholderBinding declares no field for it.
        Object[] viewIds = ViewDataBinding.mapBindings(bindingComponent,
                view, 1, (IncludedLayouts) null, (android.util.SparseIntArray) null);
        MaterialTextView tv = (MaterialTextView) viewIds[0];
        tv.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound. Clearing the flags is what makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks the binding as pending, and 1 serves as the single
            // full-rebind bit.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object voiceCommand) {
        // Returns true for every variable id and ignores the value; nothing is stored.
        return true;
    }
}

/*
 * Binds a layout whose one view is a MaterialTextView, which is handed to the base class as
 * titleView. There are no variables, so a rebind pass only clears dirtyFlags and never sets the
 * text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextOnlyBindingImpl2 extends TitleBinding {
    public long dirtyFlags = -1L;

    public TextOnlyBindingImpl2(View view, DataBindingComponent bindingComponent) {
        // With no id map, only the single bound view is collected, and index 0 is the text view.
        super(bindingComponent, view, (MaterialTextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, (IncludedLayouts) null, (SparseIntArray) null)[0]);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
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
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings
            // clears it.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object voiceCommand) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}

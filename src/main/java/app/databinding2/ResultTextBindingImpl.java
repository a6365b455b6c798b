/*
 * Binds one text view inside a linear layout to a ResultTextModel, setting both its text and its
 * colour on each rebind. It uses a two-bit scheme: setViewModel sets bit 1, invalidateAll sets the
 * value 2, and executeBindings applies the model when either is present. Views are found by tag
 * alone, so no id table is built.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import app.result.ResultTextModel;

public final class ResultTextBindingImpl extends SettingsBinding  {

    public final MaterialTextView textView;
    public long dirtyFlags = -1L;

    public ResultTextBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots, the root layout at 0 and the text view at 1; the id map is null because no
        // view is looked up by id.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private ResultTextBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        // Kept as a field because executeBindings writes to it on every pass.
        textView = (MaterialTextView) bindings[1];
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Defaults for a null model: null text and colour value 0, which is fully transparent, so
        // both are reset rather than left from an earlier model.
        int textColorToSet = 0;
        String textToSet = null;
        ResultTextModel localViewModel = this.viewModel;
        if ((dirtyFlagsLocal & 3L) != 0 && (localViewModel != null)) {
            textColorToSet = localViewModel.textColor;
            textToSet = localViewModel.text;
        }
        if ((dirtyFlagsLocal & 3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, textToSet);
            this.textView.setTextColor(textColorToSet);
        }
    }

    @Override
    public final void setViewModel(ResultTextModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // 16 is the id that setVariable accepts for this model.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1; the value 2 still passes the mask 3 test, so a full
            // pass follows either way.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((ResultTextModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

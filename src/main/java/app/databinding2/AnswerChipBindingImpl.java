/*
 * Pushes a CategoryLabelState into one MaterialTextView. setChip stores the item and marks it
 * dirty, requestRebind schedules executeBindings, and executeBindings copies the item's color into
 * the view's background and its label into the view's text. dirtyFlags is the shared state,
 * guarded by synchronized(this), and it is read and cleared in one step so that a change made
 * during a pass is applied in the next pass. The layout has no observable fields, so only setChip,
 * setVariable and invalidateAll start a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;

import category.item.CategoryLabelState;

public final class AnswerChipBindingImpl extends AnswerChipBinding {
    /**
     * Starts with every bit set so the first executeBindings applies everything. Bit 0 (value 1)
     * means a new item and bit 1 (value 2) means a full rebind.
     */
    public long dirtyFlags = -1L;

    public AnswerChipBindingImpl(View view, DataBindingComponent bindingComponent) {
        // mapBindings is asked for one view, and index 0 is the text view, which is cast to
        // MaterialTextView and handed to the base class as label.
        super(bindingComponent, view, (MaterialTextView) ViewDataBinding.mapBindings(bindingComponent, view, 1, (IncludedLayouts) null, (android.util.SparseIntArray) null)[0]);
        // The tag was needed only for mapBindings to find the view, so it is cleared afterwards.
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        int color;
        String label;
        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        CategoryLabelState chip = this.item;
        // Mask 3 covers both the item bit and the full-rebind bit. A null item falls through to
        // color 0 and null text, so clearing the chip blanks the view instead of keeping the old
        // values.
        if ((flags & 3) != 0 && chip != null) {
            color = chip.getColor();
            label = chip.getLabel();
        } else {
            color = 0;
            label = null;
        }
        if ((flags & 3) != 0) {
            // Color 0 becomes a transparent ColorDrawable, so a chip with no item has no visible
            // background.
            ViewBindingAdapter.setBackground(this.label,
                    Converters.convertColorToDrawable(color));
            TextViewBindingAdapter.setText(this.label, label);
        }
    }

    @Override
    public final void setChip(CategoryLabelState item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        // 16 is the same variable id that setVariable matches, so both ways of setting the item
        // report the same property.
        notifyPropertyChanged(16);
        super.requestRebind();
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
            // Assigns rather than ORs, so only the full-rebind bit (value 2) remains, and mask 3
            // in executeBindings still picks it up.
            dirtyFlags = 2;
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
        // Only variable id 16 is handled. Any other id returns false and leaves state unchanged,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (16 == variableId) {
            setChip((CategoryLabelState) voiceCommand);
            return true;
        }
        return false;
    }
}

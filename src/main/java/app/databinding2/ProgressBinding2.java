/*
 * Binds an Integer to a linear progress indicator. setViewModel stores the value in the inherited
 * viewModel field and sets dirty bit 0x1, and invalidateAll sets bit 0x2. On either bit,
 * executeBindings unboxes the value and passes it to setProgress, with a null value becoming
 * progress 0.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressBinding2 extends ProgressBinding {
    /**
     * Starts with all bits set, so pending work is reported before invalidateAll runs in the
     * constructor.
     */
    public long mDirtyFlags = -1L;

    // Receives the views that were mapped before the superclass constructor runs.
    private ProgressBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the indicator, the layout's only bound view.
        super(bindingComponent, root, (LinearProgressIndicator) bindings[0]);
        this.progressIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ProgressBinding2(View view, DataBindingComponent bindingComponent) {
        // No ids are mapped and no includes are passed, so only the tagged view in slot 0 is
        // found.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int mLocalFieldId_) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        Boolean variableSet = true;
        // Only variable id 14 is handled, and other ids return false.
        if (14 == variableId) {
            setViewModel((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(Integer ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending 0x2 invalidation in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any 0x1 bit, and both bits fall within the 0x3 mask checked in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a value set during the pass schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer value = viewModel;
        // safeUnbox maps a null Integer to 0. For example, a value of 40 leads to setProgress(40),
        // and an unset value leads to setProgress(0).
        int progress = ((dirtyFlags & 0x3L) != 0) ? safeUnbox(value) : 0;
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressIndicator.setProgress(progress);
        }
    }
}

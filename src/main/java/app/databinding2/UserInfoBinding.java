/*
 * Concrete UserStatsBinding that shows a FaqState in two MaterialTextViews inside a LinearLayout.
 * setStats, or setVariable with id 5, stores the state, sets dirty bit 1 and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings then reads the state once and writes both texts
 * whenever either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.faq.FaqState;

import com.google.android.material.textview.MaterialTextView;

public final class UserInfoBinding extends UserStatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means stats changed and bit 2 means a full invalidation; -1 holds only until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public UserInfoBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private UserInfoBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        this.titleView.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.valueView.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // stats is read once, after the flags are cleared; a later setStats sets bit 1 again and
        // triggers another pass.
        FaqState item = this.stats;
        long changed = dirtyFlags & 3L;
        String question = null;
        String answer = null;

        if ((dirtyFlags & 3L) != 0L) {
            if (item != null) {
                question = item.getQuestion();
            }

            if (changed != 0L) {
                if (item != null) {
                    answer = item.getAnswer();
                }
            }
        }

        // Example: after setStats(item), flags are 1 and changed is 1, so titleView gets
        // item.getAnswer() and valueView gets item.getQuestion(); with a null item both texts are
        // set to null.
        if (changed != 0L) {
            TextViewBindingAdapter.setText(this.titleView, answer);
            TextViewBindingAdapter.setText(this.valueView, question);
        }

    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    @Override
    public final void setStats(FaqState stats) {
        this.stats = stats;
        synchronized (this) {
            // The bit is set under the lock because executeBindings reads and clears the flags
            // there.
            this.mDirtyFlags |= 1L;
        }
        // Property id 5 matches the id setVariable accepts.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        if (5 == variableId) {
            this.setStats((FaqState) value);
        } else {
            handled = false;
        }
        return handled;
    }

    static {
        sViewsWithIds = null;
    }
}

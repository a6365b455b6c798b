/*
 * Concrete ParticipantsListBinding for a layout with a LinearLayout, a RecyclerView and a
 * MaterialToolbar. Construction runs mapBindings over the view tree into three slots, keeps the
 * views, resets their tags and requests a first rebind. The only work a rebind does is call
 * setHasFixedSize(true) on the list, and only after invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.braterix.R;
import co.braterix.presentation.main.ranks.RankingsViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public final class RankingsBinding extends ParticipantsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Puts the view with id toolbarView into slot 2 of the mapped array.
        sparseIntArray.put(R.id.toolbarView, 2);
    }
    /**
     * Holds -1 until the constructor's invalidateAll; afterwards 2 means a rebind is pending and 0
     * means none.
     */
    public long mDirtyFlags = -1L;

    public RankingsBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private RankingsBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(view, (LinearLayout) bindings[0], (RecyclerView) bindings[1], component);
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        this.list.setTag((Object) null);
        this.layout.setTag((Object) null);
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
        // setVariable never sets a flag, so this branch runs only in the pass following
        // invalidateAll.
        if ((dirtyFlags & 2L) != 0L) {
            this.list.setHasFixedSize(true);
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
    public final boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only id 20 is handled; the value is cast and then dropped.
        if (20 == variableId) {
            // the view model is only type-checked, the layout does not bind it
            RankingsViewModel viewModel = (RankingsViewModel) value;
        } else {
            handled = false;
        }
        return handled;
    }
}

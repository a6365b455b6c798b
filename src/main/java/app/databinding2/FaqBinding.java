/*
 * Concrete GameListBinding for a layout holding a LinearLayout, a RecyclerView and a
 * MaterialToolbar. The public constructor has mapBindings fill a three-slot array from the view
 * tree, stores the views and requests a first rebind. invalidateAll sets mDirtyFlags and
 * executeBindings clears it, making the list fixed-size only when bit 2 was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.braterix.R;
import co.braterix.presentation.main.home.profile.faq.FaqViewModel;

import com.google.android.material.appbar.MaterialToolbar;

public final class FaqBinding extends GameListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Sends the view with id toolbarView to slot 2 of the array that mapBindings fills.
        sparseIntArray.put(R.id.toolbarView, 2);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 2, the only bit this class
     * uses.
     */
    public long mDirtyFlags = -1L;

    public FaqBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private FaqBinding(View view, DataBindingComponent component, Object[] bindings) {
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
            // Reading and clearing under the lock means an invalidateAll arriving afterwards sets
            // bit 2 anew and is picked up by the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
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
        // Only id 20 is handled. The cast throws ClassCastException on another type, and no flag
        // is set either way.
        if (20 == variableId) {
            // the view model is only type-checked, the layout does not bind it
            FaqViewModel viewModel = (FaqViewModel) value;
        } else {
            handled = false;
        }
        return handled;
    }
}

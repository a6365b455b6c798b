/*
 * Binds a list layout with a toolbar and declares no variables. All binding work happens on a full
 * invalidation: the constructor's invalidateAll sets bit 0x1, and the next executeBindings marks
 * the RecyclerView as having a fixed size. Only another invalidateAll sets that bit again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.braterix.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class RecyclerToolbarBindingImpl extends RecyclerBinding {

    /**
     * The toolbar has no binding tag, so it is located by its id and placed in slot 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarView, 2);
    }

    public long mDirtyFlags = -1L;

    // Receives the views that were mapped before the superclass constructor runs.
    private RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the list container and slot 1 the RecyclerView, passed in the superclass's
        // parameter order.
        super(root, (LinearLayout) bindings[0], (RecyclerView) bindings[1], bindingComponent);
        MaterialToolbar toolbarView = (MaterialToolbar) bindings[2];
        listContainer.setTag(null);
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public RecyclerToolbarBindingImpl(View view, DataBindingComponent bindingComponent) {
        // 3 is the bindings array size, covering slots 0 to 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int mLocalFieldId_) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as set while the value is ignored.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // setHasFixedSize tells the RecyclerView that adapter content changes do not change
            // its own size, letting it skip relayout of itself on such changes.
            this.recyclerView.setHasFixedSize(true);
        }
    }
}

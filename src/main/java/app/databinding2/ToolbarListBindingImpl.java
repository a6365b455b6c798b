/*
 * Concrete binding for a toolbar-and-list layout. It resolves three views and passes them to
 * ToolbarListBinding. On the rebind pass after each invalidation it marks the RecyclerView as
 * fixed-size. There are no variables, so invalidateAll is the only thing that sets the single
 * dirty bit.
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

public final class ToolbarListBindingImpl extends ToolbarListBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The toolbar is found by id into slot 2; slots 0 and 1, the container and the list, come
        // from layout tags.
        viewIds.put(R.id.toolbarView, 2);
    }

    public long dirtyFlags = -1L;

    public ToolbarListBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots; in the super call the bindingComponent goes last because ToolbarListBinding
        // takes it last.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private ToolbarListBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (LinearLayout) bindings[0], (RecyclerView) bindings[1], (MaterialToolbar) bindings[2], bindingComponent);
        // Clears the tags that were used while mapping, on the two views that carried them.
        this.container.setTag(null);
        this.list.setTag(null);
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
        // Bit 1 is set only by invalidateAll, so setHasFixedSize(true) runs on the first pass and
        // again after each later invalidateAll. It tells the RecyclerView that changes to its
        // items do not change its own size.
        if ((dirtyFlagsLocal & 1L) != 0) {
            this.list.setHasFixedSize(true);
        }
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
            // Assigning 1 here is what makes the next executeBindings apply the fixed-size
            // setting.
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

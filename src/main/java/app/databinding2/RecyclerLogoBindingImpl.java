/*
 * Binds a list screen made of a linear layout root, a recycler view and an included logo toolbar.
 * It has no variables, so its single dirty bit only marks the first pass. That pass makes the
 * toolbar visible and fixes the recycler's size, and later passes only forward to the toolbar.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the toolbar binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import co.braterix.R;

public final class RecyclerLogoBindingImpl extends RecyclerBinding2 {

    /**
     * Three slots; the toolbar include is declared against the root at index 0 and fills slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_logo_toolbar"}, new int[]{2}, new int[]{R.layout.layout_logo_toolbar});
    }

    public final ToolbarFlagBinding toolbar;

    public RecyclerLogoBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, null));
    }

    private RecyclerLogoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (LinearLayout) bindings[0]);
        // Slot 2 holds the toolbar's binding, and registering it as a child lets this binding
        // drive its rebinds.
        toolbar = (ToolbarFlagBinding) bindings[2];
        setContainedBinding(toolbar);
        recyclerView.setTag(null);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            toolbar.setVisible(Boolean.TRUE);
            // Tells RecyclerView that item changes do not alter its own size, so it can skip a
            // relayout of itself.
            recyclerView.setHasFixedSize(true);
        }
        // Runs on every pass, even when this binding has nothing dirty, so the toolbar's own
        // changes still apply.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending toolbar change makes this binding pending as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // There are no variables; every id is reported as handled and nothing is stored.
        return true;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public long dirtyFlags = -1L;
}

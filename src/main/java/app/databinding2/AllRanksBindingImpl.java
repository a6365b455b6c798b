/*
 * Concrete binding for a layout made of one button inside a frame container. It resolves both
 * views from the inflated tree, passes the button up to SingleButtonBinding and keeps the frame
 * itself. A single dirty bit is tracked. Since the layout binds no variables, a rebind pass only
 * clears that bit and never touches a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.braterix.R;

import com.google.android.material.button.MaterialButton;

public final class AllRanksBindingImpl extends SingleButtonBinding  {

    /**
     * Maps the button's view id to slot 1 of the bindings array, so mapBindings finds it by id;
     * slot 0 holds the root frame.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.allRanksButtonView, 1);
    }
    public final FrameLayout rankContainer;

    /**
     * -1 sets every bit, so the binding reports pending work from the start; the constructor's
     * invalidateAll then narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public AllRanksBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Two slots: index 0 for the frame root and index 1 for the button.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // Receives the views mapped once by the public constructor.
    private AllRanksBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1]);
        rankContainer = (FrameLayout) bindings[0];
        // Clears the tag that was used while the views were mapped.
        rankContainer.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1 and schedules a pass that will run executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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

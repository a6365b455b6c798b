/*
 * Concrete MainActivityBinding whose views come from a three-slot array filled by mapBindings:
 * slot 0 is the CoordinatorLayout root, slot 1 the FragmentContainerView and slot 2 the
 * BottomNavigationView, the last two found through sViewsWithIds. It has no expressions to
 * evaluate, so executeBindings just clears mDirtyFlags. hasPendingBindings is therefore true only
 * between invalidateAll and that pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import co.braterix.R;
import co.braterix.presentation.main.MainViewModel;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding extends MainActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public MainBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private MainBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view, (BottomNavigationView) bindings[2], (CoordinatorLayout) bindings[0]);
        FragmentContainerView navFragment = (FragmentContainerView) bindings[1];
        this.coordinator.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        // Id 20 is accepted and the value is only cast, throwing ClassCastException if it is not a
        // MainViewModel; other ids return false.
        if (20 == variableId) {
            // the view model is only type-checked, the layout does not bind it
            MainViewModel viewModel = (MainViewModel) value;
        } else {
            handled = false;
        }
        return handled;
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Static setup runs before any instance is built, so the constructor's mapBindings call
        // sees both id entries.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.navFragment, 1);
        sparseIntArray.put(R.id.bottomNavigationView, 2);
    }
}

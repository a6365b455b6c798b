/*
 * Binds a layout of buttons that has no variables. mapBindings collects index 0 and six views
 * listed by id, and index 0 plus four of the id-mapped views are passed to the base class. A
 * rebind pass only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.braterix.R;

import com.google.android.material.button.MaterialButton;

public final class SocialLinksBindingImpl extends ButtonsBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The listed ids take binding indices 1 to 6, and index 0 is reserved, which is why
        // mapBindings is asked for 7 views.
        viewIds.put(R.id.dividerView, 1);
        viewIds.put(R.id.categoryIconView, 2);
        viewIds.put(R.id.createQuizButtonView, 3);
        viewIds.put(R.id.joinSocialView, 4);
        viewIds.put(R.id.facebookButtonView, 5);
        viewIds.put(R.id.instagramButtonView, 6);
    }

    public long dirtyFlags = -1L;

    public SocialLinksBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent,
                ViewDataBinding.mapBindings(bindingComponent, view, 7, (IncludedLayouts) null, viewIds));
    }

    private SocialLinksBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The arguments are chosen by index: 3 is createQuizButtonView, 1 is dividerView, 5 is
        // facebookButtonView, 6 is instagramButtonView and 0 is the ConstraintLayout. Indices 2
        // and 4 are not passed, and the positions must match the base constructor's parameters.
        super(bindingComponent, view,
                (MaterialButton) bindings[3],
                (View) bindings[1],
                (MaterialButton) bindings[5],
                (MaterialButton) bindings[6],
                (ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
            // Any nonzero value marks the binding as pending until executeBindings resets it to 0.
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object voiceCommand) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}

/*
 * Binds the indirect login layout. Views are found once through mapBindings, and three
 * ClickCallback objects route clicks back to onClick with source ids 1 to 3, which onClick turns
 * into events sent to the current view model. Dirty flags record what changed. The invalidateAll
 * call in the constructor makes the first executeBindings attach the listeners, and after that a
 * new view model needs no rebinding, because onClick reads the field when a click arrives.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.action.HintClickEvent;
import app.callback.ClickCallback;
import app.callback.ClickHandler;
import app.login2.LoginEvent;
import app.login2.SignUpEvent;

import co.braterix.R;
import co.braterix.presentation.main.auth.login.indirect.LoginIndirectViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LoginIndirectBindingImpl extends LoginIndirectBinding implements ClickHandler {

    /**
     * Maps layout ids of views that carry no binding tag to slots in the bindings array:
     * logoContainer goes to slot 4 and buttonsContainer to slot 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoContainer, 4);
        sViewsWithIds.put(R.id.buttonsContainer, 5);
    }

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation. Starting with
     * all bits set keeps hasPendingBindings true until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ClickCallback hintClickListener;
    public final ClickCallback secondaryClickListener;
    public final ClickCallback primaryClickListener;


    // Receives the views that were mapped before the superclass constructor runs.
    private LoginIndirectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the primary button, 4 the separator, 3 the hint text and 1 the secondary
        // button, and slot 0 is the root layout.
        super(bindingComponent, root, (MaterialButton) bindings[2], (View) bindings[4], (MaterialTextView) bindings[3], (MaterialButton) bindings[1]);
        LinearLayout buttonsContainer = (LinearLayout) bindings[5];
        // Clearing tags removes the markers mapBindings used to find the views.
        this.primaryButton.setTag(null);
        ConstraintLayout containerLayout = (ConstraintLayout) bindings[0];
        containerLayout.setTag(null);
        this.hintView.setTag(null);
        this.secondaryButton.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // The number is the source id that onClick receives for this view.
        hintClickListener = new ClickCallback(this, 3);
        secondaryClickListener = new ClickCallback(this, 1);
        primaryClickListener = new ClickCallback(this, 2);
        // Sets the 0x2 bit and schedules the first executeBindings, which installs the click
        // listeners.
        invalidateAll();
    }

    public LoginIndirectBindingImpl(View view, DataBindingComponent bindingComponent) {
        // 6 is the size of the bindings array, covering slots 0 to 5, and no included layouts are
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // The source id is the one given to each click callback in the constructor.
    @Override
    public final void onClick(int sourceId) {
        // With a null view model every case does nothing. For example, tapping the secondary
        // button calls onClick(1) and sends LoginEvent, while id 2 from the primary button sends
        // SignUpEvent. Ids outside 1 to 3 match no case and are ignored.
        switch (sourceId) {
            case 1: {
                LoginIndirectViewModel viewModel = LoginIndirectBindingImpl.this.viewModel;
                boolean viewModelNotNull = (viewModel != null) ? true : false;
                if (viewModelNotNull) {
                    viewModel.send(LoginEvent.INSTANCE);
                }
                break;
            }
            case 2: {
                LoginIndirectViewModel viewModel = LoginIndirectBindingImpl.this.viewModel;
                boolean viewModelNotNull = (viewModel != null) ? true : false;
                if (viewModelNotNull) {
                    viewModel.send(SignUpEvent.INSTANCE);
                }
                break;
            }
            case 3: {
                LoginIndirectViewModel viewModel = LoginIndirectBindingImpl.this.viewModel;
                boolean viewModelNotNull = (viewModel != null) ? true : false;
                if (viewModelNotNull) {
                    viewModel.send(HintClickEvent.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int mLocalFieldId_) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        Boolean variableSet = true;
        // Only variable id 20 is accepted, and any other id returns false so the caller knows it
        // was not set here.
        if (20 == variableId) {
            setViewModel((LoginIndirectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(LoginIndirectViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // OR keeps a pending 0x2 invalidation from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // executeBindings ignores bit 0x1 on its own, so this rebind changes no views, and the new
        // model is read by onClick when a click arrives.
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any pending 0x1 bit is replaced by 0x2.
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
        // Flags are copied and cleared under the lock so that a change made during binding sets
        // new bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full invalidation, and a view model change leaves them in
        // place, since they read the model at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.hintView.setOnClickListener(hintClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }
}

/*
 * Binds the login options screen to a login options view model. The screen has a title text, three
 * buttons, a logo container and an included loading layout. Each ClickCallback is built with this
 * handler and an id, and onClick turns that id into a view model action: Facebook or Google login,
 * the indirect login navigation, or opening the privacy page in a browser. The view model's
 * loading StateFlow is observed in field slot 0. When it emits, onFieldChange sets dirty bit 1,
 * and the next executeBindings passes the value to the loading layout. Setting the view model sets
 * bit 2, and a full invalidation sets bit 4, which also attaches the click listeners.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import app.action.NavigateToBrowser;
import app.callback.ClickCallback;
import app.callback.ClickHandler;
import navigation2.NavigateToLoginIndirect;

import co.braterix.R;
import co.braterix.presentation.main.auth.login.options.LoginOption;
import co.braterix.presentation.main.auth.login.options.LoginOptionsViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LoginOptionsBindingImpl extends LoginOptionsBinding implements ClickHandler {

    /**
     * Nine view slots in total; the included loading layout is declared against the root at index
     * 0.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray VIEW_IDS;

    static {
        // The layout_loading include fills slot 6 of the bindings array.
        INCLUDES.setIncludes(0, new String[]{"layout_loading"}, new int[]{6}, new int[]{R.layout.layout_loading});
        VIEW_IDS = new SparseIntArray();
        // These ids put views found by id into slots 5, 7 and 8, so the constructor can read the
        // logo container from slot 5.
        VIEW_IDS.put(R.id.logoContainer, 5);
        VIEW_IDS.put(R.id.background, 7);
        VIEW_IDS.put(R.id.buttonsContainer, 8);
    }

    public final FlagFrameBinding loadingBinding;
    public final ClickCallback dismissCallback;
    public final ClickCallback privacyCallback;
    public final ClickCallback facebookCallback;
    public final ClickCallback googleCallback;
    public final ClickCallback logoCallback;

    public LoginOptionsBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private LoginOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each mapped slot to its view type for the superclass constructor; slot 0 is the
        // root constraint layout and slot 5 is the logo container found by id.
        super(bindingComponent, root, (MaterialTextView) bindings[4], (MaterialButton) bindings[3],
                (MaterialButton) bindings[1], (MaterialButton) bindings[2], (View) bindings[5],
                (ConstraintLayout) bindings[0]);
        titleView.setTag(null);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        tertiaryButton.setTag(null);
        // Slot 6 is the included loading layout's binding, which was created by mapBindings.
        loadingBinding = (FlagFrameBinding) bindings[6];
        // Makes the loading layout a child of this binding, so its rebinds are driven from here.
        setContainedBinding(loadingBinding);
        rootLayout.setTag(null);
        setRootTag(root);
        // onClick switches on these ids: 4 is dismiss, 5 is privacy, 2 is Facebook, 3 is Google
        // and 1 is the logo.
        dismissCallback = new ClickCallback(this, 4);
        privacyCallback = new ClickCallback(this, 5);
        facebookCallback = new ClickCallback(this, 2);
        googleCallback = new ClickCallback(this, 3);
        logoCallback = new ClickCallback(this, 1);
        // Must come after loadingBinding is assigned, because invalidateAll also invalidates that
        // child.
        invalidateAll();
    }

    @Override
    public final void onClick(int id) {
        // Each case copies the view model into a local and does nothing while it is null, so
        // clicks before setViewModel are ignored.
        switch (id) {
            case 1: {
                LoginOptionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.logoListener.getClass();
                }
                break;
            }
            case 2: {
                LoginOptionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.login(LoginOption.FACEBOOK);
                }
                break;
            }
            case 3: {
                LoginOptionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.login(LoginOption.GOOGLE);
                }
                break;
            }
            // Dismiss (id 4) sends the indirect login navigation event instead of closing anything
            // directly.
            case 4: {
                LoginOptionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.send(NavigateToLoginIndirect.INSTANCE);
                }
                break;
            }
            // Privacy (id 5) sends a browser navigation event that carries a fixed privacy page
            // address.
            case 5: {
                LoginOptionsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.config.getClass();
                    viewModel.send(new NavigateToBrowser("https://trivia.example/privacy/"));
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginOptionsViewModel viewModel = this.viewModel;
        // Mask 7 covers the loading flow (1), the view model (2) and a full invalidation (4), and
        // any of them means loading must be read again. For example, after setViewModel the flags
        // are 2, and 2 & 7 = 2, so the flow is registered again.
        long loadingDirty = 7L & dirtyFlags;
        Boolean loading = null;
        if (loadingDirty != 0L) {
            kotlinx.coroutines.flow.StateFlow loadingFlow;
            if (viewModel != null) {
                loadingFlow = viewModel.loading;
            } else {
                loadingFlow = null;
            }
            // Moves the observation in slot 0 to the current flow, or drops it when there is no
            // view model; the flow's emissions then arrive at onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, loadingFlow);
            if (loadingFlow != null) {
                loading = (Boolean) loadingFlow.getValue();
            }
        }
        // Listeners are attached only on a full invalidation (bit 4), because the callback objects
        // never change.
        if ((dirtyFlags & 4L) != 0L) {
            titleView.setOnClickListener(privacyCallback);
            primaryButton.setOnClickListener(dismissCallback);
            secondaryButton.setOnClickListener(facebookCallback);
            tertiaryButton.setOnClickListener(googleCallback);
            dividerView.setOnClickListener(logoCallback);
        }
        if (loadingDirty != 0L) {
            // Passes the possibly null Boolean on to the loading layout's enabled variable.
            loadingBinding.setEnabled(loading);
        }
        // Lets the included binding apply its own pending changes in the same pass.
        ViewDataBinding.executeBindingsOn(loadingBinding);
    }

    @Override
    public final void setViewModel(LoginOptionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2; notifyPropertyChanged(20) then signals the same id that setVariable accepts.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included loading layout counts as pending here too.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 4 rather than adding to them; mask 7 still covers bit 4, so
            // loading is read again.
            dirtyFlags = 4L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the loading flow, is observed, and fieldId 0 is the only change it reacts
        // to, by setting bit 1.
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow loading = (kotlinx.coroutines.flow.StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included layout can observe lifecycle-aware data as well.
        loadingBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 20 is the view model; any other id returns false.
        if (20 == variableId) {
            setViewModel((LoginOptionsViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel loading flow
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public long dirtyFlags = -1L;
}

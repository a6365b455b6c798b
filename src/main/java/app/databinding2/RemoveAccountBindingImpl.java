/*
 * Binds the remove-account dialog: confirm and cancel buttons inside the root layout, driven by
 * the dialog's view model. The view model's in-progress MutableStateFlow is observed in field slot
 * 0, and each emission sets dirty bit 1. executeBindings then enables both buttons only while that
 * flow holds false or null. Clicks go through ClickCallbacks with ids 1 and 2, which onClick turns
 * into confirming the removal or sending a cancel action. Bit 2 marks a new view model, and bit 4
 * marks the full invalidation that also attaches the listeners.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.action.CancelAction;
import app.callback.ClickCallback;
import app.callback.ClickHandler;

import co.braterix.presentation.main.home.profile.settings.remove.RemoveAccountDialogViewModel;

import com.google.android.material.button.MaterialButton;

public final class RemoveAccountBindingImpl extends RemoveAccountBinding implements ClickHandler {

    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final ClickCallback confirmCallback;
    public final ClickCallback cancelCallback;

    public RemoveAccountBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Three slots: the root layout at 0, then the confirm and cancel buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RemoveAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        // The two buttons are found only in this class, so their fields live here rather than in
        // the superclass.
        confirmButton = (MaterialButton) bindings[1];
        confirmButton.setTag(null);
        cancelButton = (MaterialButton) bindings[2];
        cancelButton.setTag(null);
        container.setTag(null);
        setRootTag(root);
        // Id 1 is confirm and id 2 is cancel; these are the cases onClick switches on.
        confirmCallback = new ClickCallback(this, 1);
        cancelCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int id) {
        // A null view model turns either click into a no-op.
        switch (id) {
            case 1: {
                RemoveAccountDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onRemoveUserConfirmed();
                }
                break;
            }
            case 2: {
                RemoveAccountDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.send(CancelAction.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RemoveAccountDialogViewModel viewModel = this.viewModel;
        // Mask 7 covers the flow (1), the view model (2) and a full invalidation (4); any of these
        // means the in-progress value is read again.
        long inProgressDirty = 7L & dirtyFlags;
        boolean enabled = false;
        if (inProgressDirty != 0L) {
            // With no flow this null is used. safeUnbox turns it into false, so the buttons end up
            // enabled; a flow holding true gives enabled = false.
            Boolean noValue = null;
            kotlinx.coroutines.flow.MutableStateFlow<Boolean> inProgressFlow;
            if (viewModel != null) {
                inProgressFlow = viewModel.getInProgressState();
            } else {
                inProgressFlow = null;
            }
            // Moves the observation in slot 0 onto the current view model's flow, or clears it
            // when there is none.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inProgressFlow);
            // buttons are enabled only while no removal is in progress
            enabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(
                    inProgressFlow != null ? (Boolean) inProgressFlow.getValue() : noValue)));
        }
        if (inProgressDirty != 0L) {
            confirmButton.setEnabled(enabled);
            cancelButton.setEnabled(enabled);
        }
        // Listeners are attached only on a full invalidation, because the callback objects never
        // change.
        if ((dirtyFlags & 4L) != 0L) {
            confirmButton.setOnClickListener(confirmCallback);
            cancelButton.setOnClickListener(cancelCallback);
        }
    }

    @Override
    public final void setViewModel(RemoveAccountDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 falls within mask 7, so a new view model makes the next pass read its flow
            // again.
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
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 4; mask 7 includes it, so the enabled state is also
            // computed again.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the in-progress flow, is observed, and fieldId 0 is the only change that
        // sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        kotlinx.coroutines.flow.StateFlow inProgress = (kotlinx.coroutines.flow.StateFlow) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 20 is the view model; any other id returns false.
        if (20 == variableId) {
            setViewModel((RemoveAccountDialogViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel inProgressState flow
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public long dirtyFlags = -1L;
}

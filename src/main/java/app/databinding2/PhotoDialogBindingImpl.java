/*
 * Wires the photo dialog's three buttons to its view model. Each button gets a ClickCallback built
 * with this handler and an id. onClick turns that id into an event sent through the view model:
 * camera and gallery send a profile edit navigation that carries the chosen option, and cancel
 * sends a cancel action. Nothing is observed, so the dirty flags only mark a new view model (bit
 * 1) or a full invalidation (bit 2), and only bit 2 attaches listeners.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.action.CancelAction;
import app.callback.ClickCallback;
import app.callback.ClickHandler;

import co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogOption;
import co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogViewModel;

import com.google.android.material.button.MaterialButton;

import profile.NavigateToEditProfile;

public final class PhotoDialogBindingImpl extends PhotoDialogBinding implements ClickHandler {

    public final ClickCallback galleryCallback;
    public final ClickCallback cancelCallback;
    public final ClickCallback cameraCallback;

    public PhotoDialogBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Four slots: the root container and the three buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PhotoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is gallery, 3 is cancel, 0 is the container and 1 is camera, in the superclass
        // parameter order.
        super(bindingComponent, root, (MaterialButton) bindings[2], (MaterialButton) bindings[3],
                (ConstraintLayout) bindings[0], (MaterialButton) bindings[1]);
        galleryButton.setTag(null);
        cancelButton.setTag(null);
        container.setTag(null);
        cameraButton.setTag(null);
        setRootTag(root);
        // onClick handles these ids: 1 is camera, 2 is gallery and 3 is cancel.
        galleryCallback = new ClickCallback(this, 2);
        cancelCallback = new ClickCallback(this, 3);
        cameraCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int id) {
        // Clicks that come while no view model is set are ignored.
        switch (id) {
            case 1: {
                PhotoDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.sendEvent(new NavigateToEditProfile(PhotoDialogOption.CAMERA));
                }
                break;
            }
            case 2: {
                PhotoDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.sendEvent(new NavigateToEditProfile(PhotoDialogOption.GALLERY));
                }
                break;
            }
            case 3: {
                PhotoDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.sendEvent(CancelAction.INSTANCE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and reset under the lock, so updates made during binding remain
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The callbacks read the view model when a click happens, so a new view model (bit 1)
        // needs no re-attach; only the first full invalidation attaches them.
        if ((dirtyFlags & 2L) != 0L) {
            galleryButton.setOnClickListener(galleryCallback);
            cancelButton.setOnClickListener(cancelCallback);
            cameraButton.setOnClickListener(cameraCallback);
        }
    }

    @Override
    public final void setViewModel(PhotoDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // notifyPropertyChanged(20) uses the same view model id that setVariable maps.
            dirtyFlags |= 1L;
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
            // Replaces the field's initial -1 with just bit 2 when the constructor calls this.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever accepted.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only id 20, the view model, is handled.
        if (20 == variableId) {
            setViewModel((PhotoDialogViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public long dirtyFlags = -1L;
}

/*
 * Stores the confirm button and root layout of a debug URLs dialog with a DebugUrlsDialogViewModel
 * reference, and a subclass provides setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.auth.debug.DebugUrlsDialogViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class DebugUrlsDialogBinding extends ViewDataBinding {

    public DebugUrlsDialogBinding(Object bindingComponent, View root, MaterialButton confirmButton, ConstraintLayout rootLayout) {
        // Unlike ConsentsDialogBinding, zero local field slots are requested, so no observable
        // field is tracked through ViewDataBinding.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
    }

    public DebugUrlsDialogViewModel viewModel;
    public final MaterialButton confirmButton;
    public final ConstraintLayout rootLayout;


    public abstract void setViewModel(DebugUrlsDialogViewModel ViewModel);
}

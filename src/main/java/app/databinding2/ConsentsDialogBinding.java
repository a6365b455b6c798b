/*
 * Keeps the views of a consents dialog (cancel and confirm buttons, a check box and the root
 * layout) alongside a ConsentsDialogViewModel field. The constructor only stores the views. The
 * concrete subclass implements setViewModel and whatever binding of the model follows.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.consents.ConsentsDialogViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ConsentsDialogBinding extends ViewDataBinding {

    public ConsentsDialogBinding(Object bindingComponent, View root, MaterialButton cancelButton, MaterialButton confirmButton, MaterialCheckBox checkBox, ConstraintLayout rootLayout) {
        // One local field slot is reserved with ViewDataBinding.
        super(bindingComponent, root, 1);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
    }

    /**
     * Public, mutable and null until assigned.
     */
    public ConsentsDialogViewModel viewModel;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final MaterialCheckBox checkBox;
    public final ConstraintLayout rootLayout;


    public abstract void setViewModel(ConsentsDialogViewModel ViewModel);
}

/*
 * Holds typed handles to a MaterialTextView, a MaterialButton, a MaterialCheckBox, a
 * ConstraintLayout and a plain View, plus a RegistrationFormViewModel slot for a subclass's
 * setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.auth.registration.RegistrationFormViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class RegistrationBinding extends ViewDataBinding {
    public final View root;
    public final MaterialTextView title;
    public final MaterialButton submitButton;
    public final MaterialCheckBox termsCheckBox;
    public final ConstraintLayout layout;
    public RegistrationFormViewModel viewModel;

    public RegistrationBinding(Object bindingComponent, View rootView, View root, MaterialTextView title, MaterialButton submitButton, MaterialCheckBox termsCheckBox, ConstraintLayout layout) {
        // rootView goes to the base class as the binding root, while the separate root argument is
        // only kept in the root field; one observable local field is tracked.
        super(bindingComponent, rootView, 1);
        this.root = root;
        this.title = title;
        this.submitButton = submitButton;
        this.termsCheckBox = termsCheckBox;
        this.layout = layout;
    }

    public abstract void setViewModel(RegistrationFormViewModel viewModel);
}

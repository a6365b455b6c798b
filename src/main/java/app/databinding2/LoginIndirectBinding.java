/*
 * Holds a primary and a secondary button, a separator view and a hint text, with a
 * LoginIndirectViewModel field. LoginIndirectBindingImpl extends it and wires click listeners on
 * the three clickable views to events sent to that view model.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.auth.login.indirect.LoginIndirectViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LoginIndirectBinding extends ViewDataBinding {

    public LoginIndirectBinding(Object bindingComponent, View root, MaterialButton primaryButton, View separator, MaterialTextView hintView, MaterialButton secondaryButton) {
        // No local field slots are requested, and the implementation reacts to clicks only, not to
        // observable fields.
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.separator = separator;
        this.hintView = hintView;
        this.secondaryButton = secondaryButton;
    }

    public LoginIndirectViewModel viewModel;
    public final MaterialButton primaryButton;
    public final View separator;
    public final MaterialTextView hintView;
    public final MaterialButton secondaryButton;


    public abstract void setViewModel(LoginIndirectViewModel ViewModel);
}

/*
 * Stores the views of a login options screen (a title, three buttons, a divider and the root
 * layout) with a LoginOptionsViewModel field set through the abstract setViewModel. The
 * constructor assigns each passed view to its final field and reserves one local field slot with
 * ViewDataBinding. Nothing in this class reads or observes the view model.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.auth.login.options.LoginOptionsViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LoginOptionsBinding extends ViewDataBinding {

    public LoginOptionsBinding(Object bindingComponent, View root, MaterialTextView titleView, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, View dividerView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.dividerView = dividerView;
        this.rootLayout = rootLayout;
    }

    /**
     * Public and mutable, and null until assigned.
     */
    public LoginOptionsViewModel viewModel;
    public final MaterialTextView titleView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final View dividerView;
    public final ConstraintLayout rootLayout;


    /**
     * Left to the concrete subclass, which decides how the model reaches the title and buttons.
     */
    public abstract void setViewModel(LoginOptionsViewModel ViewModel);
}

/*
 * Keeps the views of a login form (title, login button, divider, message text and the form's
 * ConstraintLayout) and a LoginFormViewModel field. This class only stores references, and the
 * concrete subclass implements setViewModel and any binding that follows.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.auth.login.form.LoginFormViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class LoginFormBinding extends ViewDataBinding {
    public LoginFormBinding(Object bindingComponent, View root, MaterialTextView titleView, MaterialButton loginButton, View dividerView, MaterialTextView messageView, ConstraintLayout formLayout) {
        // Requests one local field slot from ViewDataBinding.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.loginButton = loginButton;
        this.dividerView = dividerView;
        this.messageView = messageView;
        this.formLayout = formLayout;
    }

    /**
     * Null until assigned, and public, so callers can read the current model.
     */
    public LoginFormViewModel viewModel;
    public final MaterialTextView titleView;
    public final MaterialButton loginButton;
    public final View dividerView;
    public final MaterialTextView messageView;
    public final ConstraintLayout formLayout;


    public abstract void setViewModel(LoginFormViewModel ViewModel);
}

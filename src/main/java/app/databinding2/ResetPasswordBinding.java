/*
 * Holds a password-reset screen's separator, message text, submit button and root layout, with an
 * abstract setter for the model.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.auth.password.ResetPasswordViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ResetPasswordBinding extends ViewDataBinding{

  public ResetPasswordViewModel viewModel;
  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  public final View separator;

  public final MaterialTextView messageText;

  public final MaterialButton submitButton;

  public final ConstraintLayout rootLayout;


  public ResetPasswordBinding(Object _bindingComponent, View _root, View separator,
      MaterialTextView messageText, MaterialButton submitButton, ConstraintLayout rootLayout) {
    // One observable-field slot is reserved for this layout.
    super(_bindingComponent, _root, 1);
    this.separator = separator;
    this.messageText = messageText;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(ResetPasswordViewModel viewModel);
}

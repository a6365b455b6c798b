/*
 * Holds references to a question-entry form's views, which a concrete subclass passes in already
 * resolved and which stay fixed for the binding's life. It also keeps a mutable model slot. The
 * abstract setViewModel leaves storing and applying that model to the subclass, so this class on
 * its own never writes to any view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.home.categories.details.question.AddQuestionFormViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract, so it is only created through a subclass that implements setViewModel and the
 * ViewDataBinding hooks.
 */
public abstract class AddQuestionFormBinding extends ViewDataBinding{

  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public AddQuestionFormViewModel viewModel;
  public final MaterialButton addPhotoButton;

  public final MaterialButton addQuestionButton;

  public final MaterialButton secondaryButton;

  public final MaterialTextView categoryLabel;

  public final TextInputLayout imageLayout;

  public final ImageView imageView;

  public final MaterialCheckBox consentCheckBox;

  public final ImageButton clearImageButton;

  public final ConstraintLayout rootLayout;


  public AddQuestionFormBinding(Object _bindingComponent, View _root, MaterialButton addPhotoButton,
      MaterialButton addQuestionButton, MaterialButton secondaryButton, MaterialTextView categoryLabel,
      TextInputLayout imageLayout, ImageView imageView, MaterialCheckBox consentCheckBox,
      ImageButton clearImageButton, ConstraintLayout rootLayout) {
    // The third argument is the number of observable fields the base class can track for this
    // layout; one slot is reserved here.
    super(_bindingComponent, _root, 1);
    this.addPhotoButton = addPhotoButton;
    this.addQuestionButton = addQuestionButton;
    this.secondaryButton = secondaryButton;
    this.categoryLabel = categoryLabel;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.consentCheckBox = consentCheckBox;
    this.clearImageButton = clearImageButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(AddQuestionFormViewModel viewModel);
}

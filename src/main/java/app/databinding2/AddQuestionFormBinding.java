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
 * Form for a new question: a text input, an optional photo with preview and remove button, a
 * consent box, error text and cancel and upload buttons.
 */
public abstract class AddQuestionFormBinding extends ViewDataBinding{

  public AddQuestionFormViewModel viewModel;
  public final MaterialButton cancelButton;

  public final MaterialButton uploadButton;

  public final MaterialButton photoButton;

  public final MaterialTextView errorView;

  public final TextInputLayout questionInput;

  public final ImageView photoPreview;

  public final MaterialCheckBox consentCheckBox;

  public final ImageButton removePhotoButton;

  public final ConstraintLayout rootLayout;


  public AddQuestionFormBinding(Object _bindingComponent, View _root, MaterialButton cancelButton,
      MaterialButton uploadButton, MaterialButton photoButton, MaterialTextView errorView,
      TextInputLayout questionInput, ImageView photoPreview, MaterialCheckBox consentCheckBox,
      ImageButton removePhotoButton, ConstraintLayout rootLayout) {
    // One observable-field slot is reserved.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.uploadButton = uploadButton;
    this.photoButton = photoButton;
    this.errorView = errorView;
    this.questionInput = questionInput;
    this.photoPreview = photoPreview;
    this.consentCheckBox = consentCheckBox;
    this.removePhotoButton = removePhotoButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(AddQuestionFormViewModel viewModel);
}

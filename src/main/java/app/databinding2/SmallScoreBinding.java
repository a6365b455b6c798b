/*
 * Holds first and second sets of icon, text label and SmallScoreView fields, all final and set at
 * construction, plus a QuestionViewModel slot whose setter is abstract.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.game.question.QuestionViewModel;
import co.braterix.presentation.main.game.widget.SmallScoreView;

import com.google.android.material.textview.MaterialTextView;

public abstract class SmallScoreBinding extends ViewDataBinding{

  public QuestionViewModel viewModel;
  public final ImageView firstIcon;

  public final MaterialTextView firstLabel;

  public final SmallScoreView firstScore;

  public final ImageView secondIcon;

  public final MaterialTextView secondLabel;

  public final SmallScoreView secondScore;


  /**
   * Parameters are grouped per side: icon, label and score for the first, then the same for the
   * second. Mixing up the two views of the same type still compiles, so order matters.
   */
  public SmallScoreBinding(Object _bindingComponent, View _root, ImageView firstIcon,
      MaterialTextView firstLabel, SmallScoreView firstScore, ImageView secondIcon,
      MaterialTextView secondLabel, SmallScoreView secondScore) {
    // No observable-field slots are reserved for this layout.
    super(_bindingComponent, _root, 0);
    this.firstIcon = firstIcon;
    this.firstLabel = firstLabel;
    this.firstScore = firstScore;
    this.secondIcon = secondIcon;
    this.secondLabel = secondLabel;
    this.secondScore = secondScore;
  }

  public abstract void setViewModel(QuestionViewModel viewModel);
}

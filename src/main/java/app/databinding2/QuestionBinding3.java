/*
 * Holds a question screen's four answer cards, its timer text and content layout, and an included
 * progress layout. The included part is the ProgressBinding from this package, so the indicator is
 * reached as progress.progressIndicator. Views are fixed at construction, and the model setter is
 * abstract.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.game.question.QuestionViewModel;
import co.braterix.presentation.main.game.widget.AnswerCardView;

import com.google.android.material.textview.MaterialTextView;

public abstract class QuestionBinding3 extends ViewDataBinding{

  public QuestionViewModel viewModel;
  public final AnswerCardView answerOne;

  public final AnswerCardView answerTwo;

  public final ProgressBinding progress;

  public final MaterialTextView timerView;

  public final ConstraintLayout contentLayout;

  public final AnswerCardView answerThree;

  public final AnswerCardView answerFour;


  /**
   * Parameter order differs from the answer numbering: answerThree and answerFour come after
   * timerView and contentLayout. All four cards share one type, so a wrong order still compiles
   * but binds the wrong cards.
   */
  public QuestionBinding3(Object _bindingComponent, View _root, AnswerCardView answerOne,
      AnswerCardView answerTwo, ProgressBinding progress, MaterialTextView timerView,
      ConstraintLayout contentLayout, AnswerCardView answerThree, AnswerCardView answerFour) {
    // Two observable-field slots are reserved for this layout.
    super(_bindingComponent, _root, 2);
    this.answerOne = answerOne;
    this.answerTwo = answerTwo;
    this.progress = progress;
    this.timerView = timerView;
    this.contentLayout = contentLayout;
    this.answerThree = answerThree;
    this.answerFour = answerFour;
  }

  public abstract void setViewModel(QuestionViewModel viewModel);
}

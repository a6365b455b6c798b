/*
 * Keeps the container and big score view of a waiting screen as final fields. Applying a model is
 * left to a subclass through the abstract setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.game.question.await.AwaitForQuestionViewModel;
import co.braterix.presentation.main.game.widget.BigScoreView;

public abstract class AwaitQuestionBinding extends ViewDataBinding{

  public AwaitForQuestionViewModel viewModel;
  public final LinearLayout container;

  public final BigScoreView bigScore;


  public AwaitQuestionBinding(Object _bindingComponent, View _root, LinearLayout container,
      BigScoreView bigScore) {
    // No observable-field slots are reserved for this layout.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.bigScore = bigScore;
  }

  public abstract void setViewModel(AwaitForQuestionViewModel viewModel);
}

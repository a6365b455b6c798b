/*
 * Declares the three point text views of a score summary and a GameFinishedState slot.
 * ResultScoreBindingImpl supplies the setter, which stores the model, marks it dirty and requests
 * a rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.gamefinished.GameFinishedState;

import com.google.android.material.textview.MaterialTextView;

public abstract class ResultSummaryBinding extends ViewDataBinding{
  /**
   * Null until setViewModel runs; with a null model the implementation writes null text to all
   * three views.
   */
  public GameFinishedState viewModel;
  public final MaterialTextView pointsForChallengesView;

  public final MaterialTextView pointsForAnswersView;

  public final MaterialTextView pointsTotalView;


  public ResultSummaryBinding(Object _bindingComponent, View _root,
      MaterialTextView pointsForChallengesView, MaterialTextView pointsForAnswersView,
      MaterialTextView pointsTotalView) {
    super(_bindingComponent, _root, 0);
    this.pointsForChallengesView = pointsForChallengesView;
    this.pointsForAnswersView = pointsForAnswersView;
    this.pointsTotalView = pointsTotalView;
  }

  public abstract void setViewModel(GameFinishedState viewModel);
}

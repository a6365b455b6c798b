/*
 * Holds a report screen's question list, send and close buttons and root layout, all set once at
 * construction, with an abstract setter for the model slot.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.braterix.presentation.main.game.finish.report.ReportQuestionViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ReportQuestionBinding extends ViewDataBinding{

  public ReportQuestionViewModel viewModel;
  public final MaterialButton sendButton;

  public final RecyclerView questionList;

  public final ConstraintLayout rootLayout;

  public final MaterialButton closeButton;


  /**
   * Parameter order is send button, list, root, close button. Both buttons share the
   * MaterialButton type, so swapping them would still compile but bind the wrong buttons.
   */
  public ReportQuestionBinding(Object _bindingComponent, View _root, MaterialButton sendButton,
      RecyclerView questionList, ConstraintLayout rootLayout, MaterialButton closeButton) {
    // One observable-field slot is reserved for this layout.
    super(_bindingComponent, _root, 1);
    this.sendButton = sendButton;
    this.questionList = questionList;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
  }

  public abstract void setViewModel(ReportQuestionViewModel viewModel);
}

/*
 * Holds typed handles to four AnswerCardViews, a MaterialTextView, a FrameLayout, a
 * ConstraintLayout and a nested ProgressBinding, plus a QuestionViewModel slot; a concrete
 * subclass must implement setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.game.question.QuestionViewModel;
import co.braterix.presentation.main.game.widget.AnswerCardView;

import com.google.android.material.textview.MaterialTextView;

public abstract class QuestionBinding extends ViewDataBinding {

    public final AnswerCardView answerA;
    public final AnswerCardView answerB;
    public final AnswerCardView answerC;
    public final AnswerCardView answerD;

    public final ProgressBinding header;
    public final FrameLayout container;
    public final MaterialTextView questionText;
    public final ConstraintLayout layout;

    public QuestionViewModel viewModel;

    public QuestionBinding(Object bindingComponent, View root, AnswerCardView answerA, AnswerCardView answerB, ProgressBinding header, FrameLayout container, MaterialTextView questionText, ConstraintLayout layout, AnswerCardView answerC, AnswerCardView answerD) {
        // Two observable local fields are tracked. The parameters come in a different order from
        // the fields, with answerC and answerD last after layout, so a subclass must pass views in
        // this parameter order.
        super(bindingComponent, root, 2);
        this.answerA = answerA;
        this.answerB = answerB;
        this.header = header;
        this.container = container;
        this.questionText = questionText;
        this.layout = layout;
        this.answerC = answerC;
        this.answerD = answerD;
    }

    public abstract void setViewModel(QuestionViewModel viewModel);
}

/*
 * Abstract binding for the game question screen. The screen is built from three included layouts,
 * each with its own binding, inside a root LinearLayout, and one QuestionViewModel is shared among
 * them through setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.game.question.QuestionViewModel;

public abstract class GameQuestionBinding2 extends ViewDataBinding {
    public QuestionViewModel viewModel;

    public final QuestionBinding participantsSection;
    public final QuestionBinding3 linearSection;
    public final SmallScoreBinding gridSection;
    public final LinearLayout rootLayout;

    public GameQuestionBinding2(Object bindingComponent, View root, QuestionBinding participantsSection, QuestionBinding3 linearSection, SmallScoreBinding gridSection, LinearLayout rootLayout) {
        // The three observable field slots, one for each included binding, match the localFieldId
        // cases 0 to 2 that GameQuestionBindingImpl handles.
        super(bindingComponent, root, 3);
        this.participantsSection = participantsSection;
        this.linearSection = linearSection;
        this.gridSection = gridSection;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(QuestionViewModel questionViewModel);
}

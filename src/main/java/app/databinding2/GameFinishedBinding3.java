/*
 * Holds the action button and message text of a game finished screen with a GameFinishedViewModel
 * field that a concrete subclass sets through setViewModel.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.game.finish.GameFinishedViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class GameFinishedBinding3 extends ViewDataBinding {

    public GameFinishedBinding3(Object bindingComponent, View root, MaterialButton actionButton, MaterialTextView messageView) {
        // One local field slot is reserved in ViewDataBinding.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

    public GameFinishedViewModel viewModel;
    public final MaterialButton actionButton;
    public final MaterialTextView messageView;


    /**
     * The subclass decides how the view model reaches actionButton and messageView.
     */
    public abstract void setViewModel(GameFinishedViewModel ViewModel);
}

/*
 * Pushes each RatingBar change into the GameFinishedViewModel of the game-finished screen's
 * binding.
 */
package app.callback;

import android.widget.RatingBar;

import app.databinding2.GameFinishedBinding;
import co.braterix.presentation.main.game.finish.GameFinishedViewModel;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final ViewModelAware holder;

    public RatingChangeListener(ViewModelAware holder) {
        this.holder = holder;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The holder must be a GameFinishedBinding, or this cast throws ClassCastException.
        GameFinishedViewModel viewModel = ((GameFinishedBinding) this.holder).viewModel;
        // If no view model is bound yet, the change is dropped; changes are forwarded whether or
        // not fromUser is set.
        if (viewModel != null) {
            viewModel.setRating(rating);
        }
    }
}

package app.callback;

/**
 * Marks a binding whose view model a listener reads when it fires; RatingChangeListener casts its
 * holder to the game finished binding.
 */
public interface ViewModelAware {
}

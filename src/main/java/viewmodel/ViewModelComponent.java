package viewmodel;

/**
 * Entry point of the activity component that gives the view-model factory parts.
 */
public interface ViewModelComponent {
    ViewModelFactory viewModelFactory();
}

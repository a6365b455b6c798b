package main;

/**
 * Entry point of the main activity: the activity component that MainActivityInjector fills
 * MainActivity's fields from.
 */
public interface MainComponent {
}

package hilt;

/**
 * Injector of the app's activities, implemented by the activity component.
 */
public interface ActivityInjector {
}

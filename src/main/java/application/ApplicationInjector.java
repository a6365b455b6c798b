package application;

/**
 * Injector of the application class, implemented by the app component.
 */
public interface ApplicationInjector {
}

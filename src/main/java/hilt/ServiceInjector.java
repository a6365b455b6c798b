package hilt;

/**
 * Injector of the app's services, implemented by the component that serves them.
 */
public interface ServiceInjector {
}

package hilt;

/**
 * Injector of the app's broadcast receivers, implemented by the component that serves them.
 */
public interface ReceiverInjector {
}

package service;

/**
 * Entry point of the service component.
 */
public interface ServiceEntryPoint {
}

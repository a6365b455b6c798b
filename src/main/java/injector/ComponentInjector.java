package injector;

/**
 * Marks a component that injects the members of the objects it serves.
 */
public interface ComponentInjector {
}

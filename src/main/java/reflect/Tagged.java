package reflect;

/**
 * Marker interface.
 */
public interface Tagged {
}

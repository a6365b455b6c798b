/*
 * Exposes the shared RefinerHolder instance as a constant to every implementing type.
 */
package typecheck;

public interface RefinerRegistry extends TypeRefinerProvider {
    RefinerHolder holder = RefinerHolder.instance;
}

/*
 * Stateless navigation event shared through one INSTANCE; equality is by identity.
 */
package app.action;

public final class ObjectB implements NavigationEvent {
    public static final ObjectB INSTANCE = new ObjectB();
}

/*
 * Stateless navigation event shared through one INSTANCE; equality is by identity.
 */
package app.action;

public final class ObjectK implements NavigationEvent {
    public static final ObjectK INSTANCE = new ObjectK();
}

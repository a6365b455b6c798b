/*
 * Stateless navigation event shared through one INSTANCE; equality is by identity.
 */
package app.action;

public final class ObjectC implements NavigationEvent {
    public static final ObjectC INSTANCE = new ObjectC();
}

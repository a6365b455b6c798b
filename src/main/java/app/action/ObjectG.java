/*
 * Stateless navigation event shared through one INSTANCE; equality is by identity.
 */
package app.action;

public final class ObjectG implements NavigationEvent {
    public static final ObjectG INSTANCE = new ObjectG();
}

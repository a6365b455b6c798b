/*
 * Stateless NavigationEvent, shared through the single INSTANCE that is created when the class
 * loads.
 */
package app.invitations;

import app.action.NavigationEvent;

public final class DefaultInstance implements NavigationEvent {
    public static final DefaultInstance INSTANCE;

    static {
        INSTANCE = new DefaultInstance();
    }
}

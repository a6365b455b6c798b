/*
 * Stateless navigation event used through its single shared INSTANCE.
 */
package app.gamefinished;

import app.action.NavigationEvent;

public final class ReadyMarker implements NavigationEvent {
    public static final ReadyMarker INSTANCE = new ReadyMarker();
}

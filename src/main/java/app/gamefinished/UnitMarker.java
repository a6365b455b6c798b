/*
 * Stateless navigation event, always used through its shared INSTANCE.
 */
package app.gamefinished;

import app.action.NavigationEvent;

public final class UnitMarker implements NavigationEvent {
    public static final UnitMarker INSTANCE = new UnitMarker();
}

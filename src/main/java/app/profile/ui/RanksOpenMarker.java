package app.profile.ui;

import app.action.NavigationEvent;

/**
 * Stateless event compared by identity, so always use INSTANCE, not new.
 */
public final class RanksOpenMarker implements NavigationEvent {
    public static final RanksOpenMarker INSTANCE = new RanksOpenMarker();
}

package app.profile.ui;

import app.action.NavigationEvent;

/**
 * Stateless event without equals, so a second instance would not equal INSTANCE.
 */
public final class RanksCloseMarker implements NavigationEvent {
    public static final RanksCloseMarker INSTANCE = new RanksCloseMarker();
}

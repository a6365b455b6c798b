package app.profile.ui;

import app.action.NavigationEvent;

/**
 * Stateless event with no equals override, so compare it to INSTANCE by identity.
 */
public final class ShareCloseMarker implements NavigationEvent {
    public static final ShareCloseMarker INSTANCE = new ShareCloseMarker();
}

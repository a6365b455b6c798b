package app.profile.ui;

import app.action.NavigationEvent;

/**
 * Stateless event compared by identity, so always use INSTANCE, not new.
 */
public final class ShareOpenMarker implements NavigationEvent {
    public static final ShareOpenMarker INSTANCE = new ShareOpenMarker();
}

/*
 * Stateless navigation event, always reached through its shared INSTANCE.
 */
package app.profile.ui;

import app.action.NavigationEvent;

public final class ProfileOpenMarker implements NavigationEvent {
    public static final ProfileOpenMarker INSTANCE = new ProfileOpenMarker();
}

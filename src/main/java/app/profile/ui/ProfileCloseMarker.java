/*
 * Stateless navigation event used through its single shared INSTANCE.
 */
package app.profile.ui;

import app.action.NavigationEvent;

public final class ProfileCloseMarker implements NavigationEvent {
    public static final ProfileCloseMarker INSTANCE = new ProfileCloseMarker();
}

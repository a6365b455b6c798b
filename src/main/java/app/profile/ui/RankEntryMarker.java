/*
 * Stateless navigation event used through its single shared INSTANCE.
 */
package app.profile.ui;

import app.action.NavigationEvent;

public final class RankEntryMarker implements NavigationEvent {
    public static final RankEntryMarker INSTANCE = new RankEntryMarker();
}

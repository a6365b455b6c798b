/*
 * Stateless navigation event reached through INSTANCE; equals matches any instance of this type
 * and toString returns the simple class name.
 */
package app.nav.settings;

import app.action.NavigationEvent;

public final class NavigateToNotificationSetting implements NavigationEvent {
    public static final NavigateToNotificationSetting INSTANCE = new NavigateToNotificationSetting();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NavigateToNotificationSetting;
    }

    @Override
    public int hashCode() {
        // Same constant for every instance, which keeps hashing in line with equals.
        return 1076951077;
    }

    @Override
    public String toString() {
        return "NavigateToNotificationSetting";
    }
}

/*
 * Navigation event without fields, shared via INSTANCE; all instances are equal and toString gives
 * the class name.
 */
package app.nav.settings;

import app.action.NavigationEvent;

public final class NavigateToPrivacyPolicy implements NavigationEvent {
    public static final NavigateToPrivacyPolicy INSTANCE = new NavigateToPrivacyPolicy();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NavigateToPrivacyPolicy;
    }

    @Override
    public int hashCode() {
        // Returns one fixed value so equal instances hash alike.
        return -259160038;
    }

    @Override
    public String toString() {
        return "NavigateToPrivacyPolicy";
    }
}

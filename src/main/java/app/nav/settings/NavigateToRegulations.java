/*
 * Field-free navigation event exposed through INSTANCE; equals checks only the type, toString
 * returns the class name.
 */
package app.nav.settings;

import app.action.NavigationEvent;

public final class NavigateToRegulations implements NavigationEvent {
    public static final NavigateToRegulations INSTANCE = new NavigateToRegulations();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NavigateToRegulations;
    }

    @Override
    public int hashCode() {
        // Fixed hash, consistent with equals for all instances.
        return 1948545865;
    }

    @Override
    public String toString() {
        return "NavigateToRegulations";
    }
}

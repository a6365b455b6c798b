/*
 * Stateless navigation event shared through INSTANCE; equality is by type alone, and toString
 * gives the simple class name.
 */
package app.login;

import app.action.NavigationEvent;

public final class NavigateToLoginOptions implements NavigationEvent {
    public static final NavigateToLoginOptions INSTANCE = new NavigateToLoginOptions();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NavigateToLoginOptions;
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals since all instances compare equal.
        return 350923133;
    }

    @Override
    public String toString() {
        return "NavigateToLoginOptions";
    }
}

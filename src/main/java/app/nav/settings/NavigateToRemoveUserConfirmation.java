/*
 * Stateless navigation event used through its shared INSTANCE; every instance equals every other,
 * and toString returns the simple class name.
 */
package app.nav.settings;

import app.action.NavigationEvent;

public final class NavigateToRemoveUserConfirmation implements NavigationEvent {
    public static final NavigateToRemoveUserConfirmation INSTANCE = new NavigateToRemoveUserConfirmation();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NavigateToRemoveUserConfirmation;
    }

    @Override
    public int hashCode() {
        // A constant, so the hash stays consistent with the type-only equals.
        return 64747268;
    }

    @Override
    public String toString() {
        return "NavigateToRemoveUserConfirmation";
    }
}

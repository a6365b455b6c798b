/*
 * Singleton navigation event: every NavigateToLoginIndirect equals every other, so hashCode
 * returns one constant and toString returns the class's simple name.
 */
package navigation2;

import app.action.NavigationEvent;

public final class NavigateToLoginIndirect implements NavigationEvent {
    public static final NavigateToLoginIndirect INSTANCE = new NavigateToLoginIndirect();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToLoginIndirect)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -819366931;
    }

    @Override
    public final String toString() {
        return "NavigateToLoginIndirect";
    }
}

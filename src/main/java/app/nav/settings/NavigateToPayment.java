/*
 * Stateless navigation event held in INSTANCE; equality depends only on type, and toString returns
 * the class name.
 */
package app.nav.settings;

import app.action.NavigationEvent;

public final class NavigateToPayment implements NavigationEvent {
    public static final NavigateToPayment INSTANCE = new NavigateToPayment();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NavigateToPayment;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching the type-only equals above.
        return 262716230;
    }

    @Override
    public String toString() {
        return "NavigateToPayment";
    }
}

/*
 * Navigation event with no state, used through its single INSTANCE; any two instances are equal,
 * and toString names the class.
 */
package app.login;

import app.action.NavigationEvent;

public final class NavigateToResetPassword implements NavigationEvent {
    public static final NavigateToResetPassword INSTANCE = new NavigateToResetPassword();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NavigateToResetPassword;
    }

    @Override
    public int hashCode() {
        // Fixed value, so equal instances always produce the same hash.
        return -1023878270;
    }

    @Override
    public String toString() {
        return "NavigateToResetPassword";
    }
}

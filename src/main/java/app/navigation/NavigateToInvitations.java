/*
 * Singleton navigation target for invitations; any two instances are equal, and it has a fixed
 * text form.
 */
package app.navigation;

public final class NavigateToInvitations implements NavigationTarget {
    public static final NavigateToInvitations INSTANCE = new NavigateToInvitations();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        return o instanceof NavigateToInvitations;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating all instances as the same target.
        return 122343873;
    }

    @Override
    public final String toString() {
        return "NavigateToInvitations";
    }
}

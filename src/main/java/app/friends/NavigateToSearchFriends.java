/*
 * Stateless navigation event used through the shared INSTANCE. Every instance equals every other,
 * and the hash is a fixed constant, so it stays consistent with equals.
 */
package app.friends;

import app.action.NavigationEvent;

public final class NavigateToSearchFriends implements NavigationEvent {

    public static final NavigateToSearchFriends INSTANCE = new NavigateToSearchFriends();

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof NavigateToSearchFriends)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 150627002;
    }

    @Override
    public final String toString() {
        return "NavigateToSearchFriends";
    }
}

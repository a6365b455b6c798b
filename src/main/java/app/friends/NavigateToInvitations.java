/*
 * Navigation event that carries a FriendsType. Two events are equal when they carry the same type.
 */
package app.friends;

import app.action.NavigationEvent;

import co.braterix.presentation.main.home.friends.FriendsType;

public final class NavigateToInvitations implements NavigationEvent {

    public final FriendsType type;

    public NavigateToInvitations(FriendsType type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NavigateToInvitations)) {
            return false;
        }
        NavigateToInvitations value = (NavigateToInvitations) object;
        // Enum constants are singletons, so == compares types correctly, and two null types count
        // as equal.
        return type == value.type;
    }

    @Override
    public final int hashCode() {
        // type must be non-null for hashing, because a null type throws NullPointerException here.
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToInvitations(type=" + type + ")";
    }
}

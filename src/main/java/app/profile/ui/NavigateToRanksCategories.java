/*
 * Navigation event carrying one flag that says whether the profile is the user's own, with value
 * equality based on that flag.
 */
package app.profile.ui;

import app.action.NavigationEvent;

public final class NavigateToRanksCategories implements NavigationEvent {
    public final boolean isMyProfile;

    public NavigateToRanksCategories(boolean z) {
        this.isMyProfile = z;
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToRanksCategories)) {
            return false;
        }
        NavigateToRanksCategories navigateToRanksCategories = (NavigateToRanksCategories) obj;
        // Two events are equal exactly when their flags match; for example, true and true are
        // equal, while true and false are not.
        return this.isMyProfile == navigateToRanksCategories.isMyProfile;
    }

    /**
     * The hash is 1 for true and 0 for false, so equal events always hash alike; the second return
     * is reached only when the flag is false.
     */
    public final int hashCode() {
        boolean z = this.isMyProfile;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        return "NavigateToRanksCategories(isMyProfile=" + this.isMyProfile + ")";
    }
}

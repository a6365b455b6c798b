/*
 * Singleton navigation event with value semantics: any NavigateToHome equals any other, so
 * hashCode returns a fixed constant to stay consistent with equals.
 */
package navigation2;

import app.action.NavigationEvent;

public final class NavigateToHome implements NavigationEvent {
    public static final NavigateToHome INSTANCE = new NavigateToHome();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavigateToHome)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1220166665;
    }

    @Override
    public final String toString() {
        return "NavigateToHome";
    }
}

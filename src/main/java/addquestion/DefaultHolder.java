/*
 * A stateless NavigationEvent; callers share the single INSTANCE object.
 */
package addquestion;

import app.action.NavigationEvent;

public final class DefaultHolder implements NavigationEvent {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}

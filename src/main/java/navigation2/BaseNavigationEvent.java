/*
 * Empty abstract base for navigation events, adding nothing to NavigationEvent.
 */
package navigation2;

public abstract class BaseNavigationEvent implements app.action.NavigationEvent {
}

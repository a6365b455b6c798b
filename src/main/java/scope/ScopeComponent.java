package scope;

/**
 * A component below the app component whose bindings a SwitchingProvider builds: the activity
 * component (group 0) or a view model's dependencies (the other groups).
 */
public interface ScopeComponent {
}

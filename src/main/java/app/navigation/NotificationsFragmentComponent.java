package app.navigation;

/**
 * Marks the fragment component that injects NotificationsFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface NotificationsFragmentComponent {
}

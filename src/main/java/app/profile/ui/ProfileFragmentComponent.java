package app.profile.ui;

/**
 * Marks the fragment component that injects ProfileFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface ProfileFragmentComponent {
}

package app.profile;

/**
 * Marks the fragment component that injects AboutFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface AboutFragmentComponent {
}

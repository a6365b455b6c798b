package profile;

/**
 * Marks the fragment component that injects PhotoDialogFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface PhotoDialogFragmentComponent {
}

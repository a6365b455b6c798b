package removal;

/**
 * Marks the fragment component that injects RemoveAccountDialogFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface RemoveAccountDialogFragmentComponent {
}

package regulations;

/**
 * Marks the fragment component that injects RegulationsFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface RegulationsFragmentComponent {
}

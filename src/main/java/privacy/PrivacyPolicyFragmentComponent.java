package privacy;

/**
 * Marks the fragment component that injects PrivacyPolicyFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface PrivacyPolicyFragmentComponent {
}

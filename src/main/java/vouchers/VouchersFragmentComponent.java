package vouchers;

/**
 * Marks the fragment component that injects VouchersFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface VouchersFragmentComponent {
}

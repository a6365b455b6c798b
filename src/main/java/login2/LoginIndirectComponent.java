package login2;

/**
 * Marks the fragment component that injects LoginIndirectFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface LoginIndirectComponent {
}

package navigation2;

/**
 * Marks the fragment component that injects LoginOptionsFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface LoginOptionsComponent {
}

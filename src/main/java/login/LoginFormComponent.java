package login;

/**
 * Marks the fragment component that injects LoginFormFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface LoginFormComponent {
}

package resetpassword;

/**
 * Marks the fragment component that injects ResetPasswordFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface ResetPasswordComponent {
}

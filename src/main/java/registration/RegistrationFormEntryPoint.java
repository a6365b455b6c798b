package registration;

/**
 * Marks the fragment component that injects RegistrationFormFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface RegistrationFormEntryPoint {
}

package actions;

/**
 * Marks the fragment component that injects OtherProfileFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface OtherProfileEntryPoint {
}

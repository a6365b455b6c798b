package navigation;

/**
 * Marks the fragment component that injects MyProfileFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface MyProfileEntryPoint {
}

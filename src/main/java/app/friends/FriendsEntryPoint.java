package app.friends;

/**
 * Marks the fragment component that injects FriendsFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface FriendsEntryPoint {
}

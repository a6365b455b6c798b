package navigation.friends;

/**
 * Marks the fragment component that injects MyFriendsFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface MyFriendsEntryPoint {
}

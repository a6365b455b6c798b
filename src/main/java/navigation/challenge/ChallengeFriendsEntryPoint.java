package navigation.challenge;

/**
 * Marks the fragment component that injects ChallengeFriendsFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface ChallengeFriendsEntryPoint {
}

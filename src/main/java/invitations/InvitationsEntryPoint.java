package invitations;

/**
 * Marks the fragment component that injects InvitationsFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface InvitationsEntryPoint {
}

package app.editprofile;

/**
 * Marks the fragment component that injects EditProfileFragment; its Hilt base casts the component to this type
 * before reading the providers.
 */
public interface EditProfileFragmentComponent {
}

package co.braterix.presentation.main.home.profile.edit

/**
 * Taken by the edit-profile view model, which builds its state itself.
 */
class EditProfileStateFactory

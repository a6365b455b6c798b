package co.braterix.presentation.main.home.friends

import app.friends2.RemoveFriendHolder

// Removes the given friend through the fragment's view model.
class RemoveFriendConfirmation(
    private val fragment: FriendsFragment,
    private val holder: RemoveFriendHolder
) : () -> Unit {

    /**
     * Removes the holder captured at construction; fits any slot expecting a no-argument callback.
     */
    override fun invoke() {
        fragment.viewModel.removeUserFromFriends(holder)
    }
}

/*
 * Routes values from one of two flows into FriendsFragment, and collectorKind decides how each
 * value is read. Kind 0 treats values as NavigationEvent and turns each one into a navigation
 * action, a removal confirmation dialog or a snackbar. Any other kind treats values as
 * FriendsState and pushes its lists into the fragment's sub-adapters and toolbar menu.
 */
package co.braterix.presentation.main.home.friends

import app.action.NavigateUp
import ui.showSnackbar
import app.action.NavigationEvent
import app.action.ShowMessage
import android.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import navigation.challenge.ChallengeFriendsToGameInitDirections
import co.braterix.R
import co.braterix.presentation.main.game.mode.GameMode
import co.braterix.presentation.main.home.profile.ProfileType
import app.friends.FriendsState
import app.friends.NavigateToGameInit
import app.friends.NavigateToInvitations
import app.friends.NavigateToRemoveConfirmation
import app.friends.NavigateToSearchFriends
import app.friends.NavigateToUserProfile
import kotlinx.coroutines.flow.FlowCollector
import navigation.friends.ActionFriendsToOtherProfile

/**
 * collectorKind must match the flow being collected: 0 for navigation events and any other number
 * for state, because a mismatched value fails the cast with a ClassCastException.
 */
class FriendsFragmentCollector(
	private val fragment: FriendsFragment,
	private val collectorKind: Int,
) : FlowCollector<Any> {
	override suspend fun emit(value: Any) {
		when (collectorKind) {
			0 -> {
				val event = value as NavigationEvent
				with(fragment) {
					when (event) {
						is NavigateUp -> navigation.navigateUp2()
						is NavigateToGameInit -> navigation.navigateIfActionExists(
							ChallengeFriendsToGameInitDirections(event.categoryId, null, GameMode.FRIEND_I_INVITE, event.opponentId)
						)
						is NavigateToInvitations -> {
							// Only HOME and CHALLENGE map to an invitations action, and any other
							// FriendsType is ignored.
							when (event.type) {
								FriendsType.HOME -> navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionFriendsToInvitations))
								FriendsType.CHALLENGE -> navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionChallengeFriendsToInvitations))
								else -> {}
							}
						}
						is NavigateToRemoveConfirmation -> {
							val dialogs = dialogHelper
							val username = event.holder.username
							// Removal runs only from the positive button, while the negative
							// button just closes the dialog.
							val onConfirm = RemoveFriendConfirmation(fragment, event.holder)
							val builder = AlertDialog.Builder(dialogs.fragment.requireContext())
							val context = dialogs.resources.context
							builder
								.setTitle(context.getString(R.string.friends_remove_confirmation_title, username))
								.setMessage(context.getString(R.string.friends_remove_confirmation_message, username))
								.setPositiveButton(context.getString(R.string.yes)) { _, _ -> onConfirm() }
								.setNegativeButton(context.getString(R.string.no)) { _, _ -> }
								.show()
						}
						is NavigateToSearchFriends -> navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionFriendsToSearchFriends))
						is NavigateToUserProfile ->
							navigation.navigateIfActionExists(
								ActionFriendsToOtherProfile(ProfileType.OTHER, event.userId)
							)
						is ShowMessage -> binding.root.showSnackbar(event.message)
					}
				}
			}
			else -> {
				val state = value as FriendsState
				with(fragment) {
					val searchBox = friendsAdapter.searchBoxAdapter
					val items = state.searchFriendsBoxItem
					val searchBoxVisible = state.isSearchBoxVisible
					val friends = friendsAdapter.friendsAdapter
					val placeholder = friendsAdapter.placeholderAdapter
					// With the placeholder shown, the friends list is emptied and pagination is
					// left as it was; otherwise the placeholder is emptied and pagination follows
					// state.paginationState.
					if (state.showPlaceholder) {
						friends.clear()
						// When the search box is hidden, its adapter is not touched, so it keeps
						// whatever list it last had.
						if (searchBoxVisible) {
							searchBox.setNewList(items, false)
						}
						placeholder.setNewList(state.placeholderItem, false)
					} else {
						placeholder.clear()
						if (searchBoxVisible) {
							searchBox.setNewList(items, false)
						}
						friends.setNewList(state.friendItems, false)
						friendsAdapter.paginationAdapter.applyState(state.paginationState)
					}
					// Hooks from the state are added again on every state emission.
					friendsAdapter.adapter.addEventHooks(state.hooks)
					// The toolbar menu must be inflated before the first state arrives, because a
					// null menu throws here.
					val item = toolbar.menu!!.findItem(R.id.actionInvitations)
					item.isVisible = state.showInvitationsMenu
				}
			}
		}
	}
}

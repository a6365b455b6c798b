package app.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.action.FragmentNavigator
import co.braterix.R
import deeplink.ResourceProvider
import javax.inject.Provider

/**
 * Navigator of the notifications screen. A tapped notification leads to its screen through the
 * app's deep links; controller holds the top-level destinations of the bottom bar.
 */
class NotificationsPagerAdapter(
    fragment: Fragment,
    val controller: Provider<List<Int>>,
    val resources: ResourceProvider
) : FragmentNavigator(fragment) {

    /**
     * Opens the screen of target from the given fragment. tabIndex is the bottom-bar tab the
     * notifications screen was opened from.
     */
    fun onEvent(fragment: Fragment, target: NavigationTarget, tabIndex: Int) {
        val context = resources.context
        val link = when (target) {
            is NavigateToGameInit -> context.getString(R.string.game_init_deeplink, target.gameId)
            is NavigateToGameResult -> context.getString(R.string.game_finished_deeplink, target.gameId)
            is NavigateToInvitations -> context.getString(R.string.invitations_deeplink)
            is NavigateToProfile -> context.getString(R.string.user_deeplink, target.userId)
            else -> return
        }
        fragment.findNavController().navigate(Uri.parse(link))
    }
}

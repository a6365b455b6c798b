/*
 * Handles the system back press for several screens, choosing its behaviour by the type code given
 * at construction. The target must be the class that matches the code, or the cast throws
 * ClassCastException. The callback is enabled as soon as it is created. Code 0 resigns the game, 1
 * asks whether to cancel, 2 leaves the session and sends the finish action, and 3 shows a quit
 * confirmation. Any other code handles the profile popup or navigates up.
 */
package app.gameinit

import android.app.AlertDialog
import androidx.activity.OnBackPressedCallback
import app.action.ActionFinishGame
import co.braterix.R
import co.braterix.presentation.main.game.GameViewModel
import co.braterix.presentation.main.game.init.GameInitViewModel
import co.braterix.presentation.main.game.question.QuestionFragment
import co.braterix.presentation.main.home.profile.ProfileFragment
import dialog.DialogClickListener
import dialog.FragmentResources
import ui.CancelClickListener

class GameInitBackCallback(val target: Any, val type: Int) : OnBackPressedCallback(true) {
    override
    fun handleOnBackPressed() {
        when (type) {
            0 -> (target as GameInitViewModel).resignGame()
            1 -> (target as QuestionFragment).askWhetherCancelGame()
            // The game session is left before the finish action is sent.
            2 -> (target as GameViewModel).apply {
                finishGame.unsubscribe.reset()
                send(ActionFinishGame)
            }
            3 -> {
                val handler = target as FragmentResources
                val resources = handler.resources
                val context = resources.context
                // The dialog uses the fragment's context; Yes goes to DialogClickListener with
                // code 0 and No to CancelClickListener with code 2.
                AlertDialog.Builder(handler.fragment.requireContext())
                    .setTitle(resources.context.getString(R.string.confirmation))
                    .setMessage(context.getString(R.string.quit))
                    .setPositiveButton(context.getString(R.string.yes), DialogClickListener(handler, 0))
                    .setNegativeButton(context.getString(R.string.no), CancelClickListener(2))
                    .show()
            }
            else -> {
                val fragment = (target as ProfileFragment)
                // A missing popup counts as not showing, so back then navigates up.
                val currentValue = (fragment.popupWindow.popupWindow?.isShowing ?: false)
                if (currentValue) {
                    val popupHolder = fragment.popupWindow
                    popupHolder.popupWindow?.dismiss()
                    // Clearing the reference after dismissing means the next back press takes the
                    // navigate-up branch.
                    popupHolder.popupWindow = null
                } else if (!currentValue) fragment.navigation.navigateUp2()
            }
        }
    }
}

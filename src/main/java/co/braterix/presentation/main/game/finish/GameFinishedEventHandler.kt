/*
 * Routes NavigationEvents from the game-finished screen to actions on its fragment, such as
 * snackbars, dialogs, navigation, external intents and screenshots. The constructor's kind selects
 * which set of events this collector reacts to, so two instances can serve separate flows. The
 * binding and navigation properties re-read the fragment on every access instead of caching it.
 * Screenshots are taken directly on API 33 and above. Below that, the fragment's permission helper
 * is given the storage permissions and its three callbacks before the request is made.
 */
package co.braterix.presentation.main.game.finish

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.navigation.ActionOnlyNavDirections
import app.action.FinishAction
import app.action.TakeScreenShot
import app.gamefinished.UnitMarker
import billing.AlreadyOwnedEvent
import extensions.openBrowser
import androidx.navigation.fragment.findNavController
import co.braterix.R
import app.databinding2.GameFinishedBinding
import app.gamefinished.ActionGameFinishedToGameInit
import app.gamefinished.ActionGameFinishedToRanks
import app.gamefinished.ActionGameFinishedToReport
import app.gamefinished.ActionGameFinishedToUserProfile
import app.gamefinished.NavigateToContact
import app.gamefinished.NavigateToGameInit
import app.gamefinished.NavigateToRankings
import app.gamefinished.NavigateToReportQuestion
import app.gamefinished.NavigateToStore
import app.gamefinished.NavigateToUserProfile
import app.gamefinished.ReadyMarker
import helpers.f_2
import kotlinx.coroutines.flow.FlowCollector
import app.action.NavigateToBrowser
import app.action.NavigationEvent
import app.action.ShareScreenShot
import app.action.ShowMessage
import ui.showSnackbar

// kind 0 handles billing events, any other value handles navigation events.
class GameFinishedEventHandler(
    private val fragment: GameFinishedFragment,
    private val kind: Int,
) : FlowCollector<NavigationEvent> {

    /**
     * Only 0 selects billing handling. For example, kind 1 or -1 both go to handleNavigation.
     */
    override suspend fun emit(event: NavigationEvent) {
        when (kind) {
            0 -> handleBilling(event)
            else -> handleNavigation(event)
        }
    }

    /**
     * when is used as a statement here, so any event other than these two is silently ignored.
     */
    private fun handleBilling(event: NavigationEvent) {
        when (event) {
            is ShowMessage ->
                binding.root.showSnackbar(event.message)

            is AlreadyOwnedEvent ->
                fragment.purchaseOwnedDialog.show()
        }
    }

    /**
     * Unlisted event types fall through with no effect. The navigation events pass through
     * navigateIfActionExists, the ShareScreenShot and NavigateToContact events go to f_2, and
     * UnitMarker starts the billing flow from the fragment's activity.
     */
    private fun handleNavigation(event: NavigationEvent) {
        when (event) {
            is ShowMessage ->
                binding.root.showSnackbar(event.message)

            is ShareScreenShot ->
                f_2.s(fragment, event.title, event.uri)

            is NavigateToBrowser ->
                fragment.openBrowser(event.url)

            is NavigateToGameInit ->
                navigation.navigateIfActionExists(
                    ActionGameFinishedToGameInit(
                        event.categoryId, event.mode, event.opponentId
                    )
                )

            is UnitMarker ->
                fragment.billingViewModel.launchBillingFlow(fragment.requireActivity())

            is NavigateToContact ->
                f_2.k(fragment, event.email, event.subject)

            is NavigateToRankings ->
                navigation.navigateIfActionExists(ActionGameFinishedToRanks(event.categoryId))

            is NavigateToReportQuestion ->
                navigation.navigateIfActionExists(ActionGameFinishedToReport(event.questions))

            is NavigateToUserProfile ->
                navigation.navigateIfActionExists(ActionGameFinishedToUserProfile(event.userId))

            is ReadyMarker ->
                navigation.navigateIfActionExists(
                    ActionOnlyNavDirections(R.id.actionGameFinishedToVouchers)
                )

            is NavigateToStore ->
                try {
                    // The app link is tried first. If no activity resolves it,
                    // ActivityNotFoundException switches to the web link.
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(event.appLink)
                        )
                    )
                } catch (exception: ActivityNotFoundException) {
                    // This fallback call sits outside the try, so any exception it throws
                    // propagates to the collector.
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(event.webLink)
                        )
                    )
                }

            // Leaving the summary goes back to the start of the graph.
            is FinishAction ->
                with(fragment.findNavController()) { popBackStack(graph.startDestinationId, false) }

            is TakeScreenShot -> {
                // TIRAMISU is API 33. Older versions need the external storage permissions before
                // a screenshot can be taken.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.takeScreenshot()
                } else {
                    // The permission list and all three callbacks are assigned before request(),
                    // so the callbacks are already in place when the result is delivered.
                    fragment.permissions.permissions =
                        fragment.externalStoragePermissions.permissions
                    fragment.permissions.onGranted =
                        checkPermissionsGranted()
                    fragment.permissions.onRejected =
                        checkPermissionsRejected()
                    fragment.permissions.onDenied =
                        checkPermissionsDenied()
                    // Once granted, the onGranted callback calls takeScreenshot, which gives the
                    // same outcome as the API 33 branch.
                    fragment.permissions.request()
                }
            }
        }
    }

    /**
     * The getter casts fragment.binding on every access, and the cast throws ClassCastException if
     * the binding is not a GameFinishedBinding.
     */
    private val binding get() = fragment.binding as GameFinishedBinding

    /**
     * The getter delegates to fragment.navigation on each access, so it always uses the fragment's
     * current instance.
     */
    private val navigation get() = fragment.navigation

    /**
     * Denied and rejected get the same response, an alert asking for the necessary permission.
     */
    private fun checkPermissionsDenied(): () -> Unit = checkPermissionsRejected()

    private fun checkPermissionsRejected(): () -> Unit = {
        fragment.alertNecessaryPermission()
    }

    /**
     * Each call builds a new lambda that captures the fragment, not a cached instance.
     */
    private fun checkPermissionsGranted(): () -> Unit = {
        fragment.takeScreenshot()
    }
}

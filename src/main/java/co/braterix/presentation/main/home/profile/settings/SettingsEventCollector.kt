/*
 * Turns the settings screen's navigation events into UI actions on its SettingsFragment:
 * snackbars, a logout dialog, navigation-controller moves, a system settings intent and a billing
 * flow launch. Each emitted event goes straight to handle, which picks a set of branches by kind.
 * The logout path crosses into SettingsViewModel: the dialog's yes button calls onLogoutConfirmed,
 * and the LogoutConfirmed event it sends comes back here to open the auth graph.
 */
package co.braterix.presentation.main.home.profile.settings

import android.app.AlertDialog
import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import billing.AlreadyOwnedEvent
import co.braterix.R
import app.action.NavigationEvent as Event
import app.action.NavigateBack
import app.nav.settings.NavigateToNotificationSetting
import app.nav.settings.NavigateToPayment
import app.nav.settings.NavigateToPrivacyPolicy
import app.nav.settings.NavigateToRegulations
import app.nav.settings.NavigateToRemoveUserConfirmation
import settings.Logout as DeleteAccountEvent
import app.action.ShowMessage
import ui.showSnackbar
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind is fixed for the collector's lifetime, so one instance only reacts to one of the two event
 * sets, and an event matching no branch of that set is dropped with no effect.
 */
internal class SettingsEventCollector(
    private val fragment: SettingsFragment,
    private val kind: Int,
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        handle(value)
    }

    private fun handle(event: Event) {
        // kind 0 handles billing events, any other kind handles navigation events
        when (kind) {
            0 -> when (event) {
                is ShowMessage -> {
                    fragment.binding.root.showSnackbar(event.message)
                }
                is AlreadyOwnedEvent -> {
                    fragment.purchaseOwnedDialog.show()
                }
            }
            else -> when (event) {
                is ShowMessage -> {
                    fragment.binding.root.showSnackbar(event.message)
                }
                is LogoutConfirmed -> {
                    // Navigates to the auth graph by its resource id; this event only arrives
                    // after the view model's logout use case returned without throwing.
                    fragment.findNavController().navigate(R.navigation.nav_auth)
                }
                is DeleteAccountEvent -> {
                    // A new dialog is built for every DeleteAccountEvent. Yes runs
                    // onLogoutConfirmed, while no only dismisses, so nothing is sent when the user
                    // refuses.
                    val dialog = fragment.fragmentResources
                    val listener = fragment.settingsViewModel::onLogoutConfirmed
                    val builder = AlertDialog.Builder(dialog.fragment.requireContext())
                    val builder2 = builder
                        .setTitle(dialog.resources.context.getString(R.string.logout_title))
                        .setMessage(dialog.resources.context.getString(R.string.logout_message))
                        .setPositiveButton(
                            dialog.resources.context.getString(R.string.yes)
                        ) { _, _ -> listener() }
                        .setNegativeButton(
                            dialog.resources.context.getString(R.string.no)
                        ) { dialogInterface, _ -> dialogInterface.dismiss() }
                    builder2.show()
                }
                is NavigateToNotificationSetting -> {
                    val packageName = fragment.requireActivity().packageName
                    // Opens the system page for this app's notification settings, with the app
                    // picked by the package name extra.
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    fragment.startActivity(intent)
                }
                is NavigateToPayment -> {
                    // The purchase flow is started from the host activity, and requireActivity
                    // throws if the fragment is not attached.
                    fragment.billingViewModel.launchBillingFlow(fragment.requireActivity())
                }
                is NavigateToPrivacyPolicy -> {
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.actionSettingsToPrivacy)
                    )
                }
                is NavigateToRegulations -> {
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.actionSettingsToRegulations)
                    )
                }
                is NavigateToRemoveUserConfirmation -> {
                    fragment.findNavController().navigate(
                        ActionOnlyNavDirections(R.id.actionSettingsToRemoveAccount)
                    )
                }
                is NavigateBack -> {
                    // Pops the settings destination itself, returning to whatever screen sits
                    // before it on the back stack.
                    fragment.findNavController().popBackStack()
                }
            }
        }
    }
}

/*
 * Collects navigation events from a flow and reacts to each kind. An auth event swaps the
 * navigation graph of the activity's nav host to the auth graph. A consent event asks the User
 * Messaging Platform for fresh consent information. The handler keeps no state of its own and
 * reads the navigation store and app settings from the activity each time an event arrives.
 */
package app.main

import android.app.Activity
import androidx.navigation.findNavController
import app.consent.ConsentFailureListener
import app.consent.ConsentLoader
import app.consent.ConsentManager
import logging.Log2
import co.braterix.R
import co.braterix.presentation.main.MainActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles [NavigationEvent]
 *
 * @property activity [MainActivity]
 */
class MainEventHandler(private val activity: MainActivity) : FlowCollector<NavigationEvent> {

    /**
     * Emit function that switches to the auth graph or requests consent info for the received [NavigationEvent]
     *
     * @param value [NavigationEvent]
     */

    override suspend fun emit(value: NavigationEvent) {
        when(value) {
            is NavigateToAuth -> {
                // Looks up the controller of the navFragment host inside the activity held by the
                // navigation store.
                val navController =
                    (activity.navigation.store as Activity).findNavController(R.id.navFragment)
                // The graph is replaced only when its id differs from the auth graph resource, so
                // a repeated event leaves the current graph alone.
                if (navController.graph.id != R.navigation.nav_auth) {
                    try {
                        navController.setGraph(R.navigation.nav_auth)
                    } catch (e: IllegalArgumentException) {
                        // A rejected graph is logged at info level and swallowed, so the event is
                        // dropped without crashing the collector.
                        Log2.i("An error occurred while navigating to graph: $e")
                    }
                }
            }
            is ShowConsents -> {
                // The app settings act as the consent manager, and their context is used to fetch
                // the consent information.
                val consents: ConsentManager = activity.appSettings
                // Default request parameters with no options set.
                val parameters = ConsentRequestParameters.Builder().build()
                val consentInformation = UserMessagingPlatform.getConsentInformation(consents.context)
                // Stored on the manager before the update request, so the manager holds the same
                // instance that the request refreshes.
                consents.consentInformation = consentInformation
                // On success ConsentLoader is called, and on failure ConsentFailureListener is
                // called.
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    parameters,
                    ConsentLoader(consents, activity),
                    ConsentFailureListener(0)
                )
            }
        }
    }
}

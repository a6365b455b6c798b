/*
 * Switches Robolectric's shadow connectivity state under a launched MainActivity and checks how a
 * click on a login option responds. With the default network active, the click leads on to the
 * consents dialog. With it inactive, the app stays on the login options and shows the
 * unreachable-server snackbar.
 */
package co.braterix.base.android.connectivity

import android.net.ConnectivityManager
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import co.braterix.R
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {

    @Test
    fun `the login options go on while the network is available and show the network error once it is lost`() {
        val activity = launchMain()
        val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // Without this, the app's registered network callbacks would not be told of the state
        // changes below.
        network.setNetworkCallbacksEnabled(true)
        // The option is found by its position, the second child of the container, so it depends on
        // the layout's order.
        val google = activity.findViewById<ViewGroup>(R.id.buttonsContainer).getChildAt(1)

        network.setDefaultNetworkActive(true)
        idle()
        val navigation = activity.findNavController(R.id.navFragment)
        google.performClick()
        idle(until = { navigation.currentDestination?.id == R.id.consentsDialogFragment })
        assertEquals(R.id.consentsDialogFragment, navigation.currentDestination?.id)

        // Popping the dialog first means the second click starts from the login options again.
        navigation.popBackStack()
        network.setDefaultNetworkActive(false)
        idle()
        google.performClick()
        // The snackbar's text view only exists once the snackbar is shown, so its presence is what
        // the wait looks for.
        idle(until = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null })
        assertEquals(R.id.loginOptionsFragment, navigation.currentDestination?.id)
        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.network_server_unreachable), message?.text?.toString())
    }
}

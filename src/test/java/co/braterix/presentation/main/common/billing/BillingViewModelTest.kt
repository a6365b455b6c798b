/*
 * Drives the settings screen's remove-ads row end to end against a stub server. Each test signs
 * in, launches the main activity, opens settings and clicks the row. It then reads the outcome
 * from the snackbar, the server's payment store, the purchase's acknowledged flag and the row's
 * visibility. Until setPurchase hands the billing client (reached through the settings fragment's
 * view model) a purchase, a click only yields the purchase-unavailable message. After that the
 * click sends the purchase token to the server, whose answer decides whether the purchase is
 * acknowledged and the row hidden.
 */
package co.braterix.presentation.main.common.billing

import android.view.View
import android.widget.TextView
import app.databinding2.SettingsBindingImpl
import co.braterix.R
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.home.profile.ProfileOption
import co.braterix.presentation.main.home.profile.openProfileOption
import co.braterix.presentation.main.home.profile.settings.SettingsFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.signIn
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class BillingViewModelTest {

    private fun MainActivity.settings() = screen() as SettingsFragment
    private fun MainActivity.removeAdsRow() = (settings().binding as SettingsBindingImpl).backView
    /**
     * Gives null while no snackbar is on screen, which the second test polls on.
     */
    private fun MainActivity.snackbar() = findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * The purchase JSON embeds the given token as purchaseToken and is marked not acknowledged, so
     * the test can see whether the app acknowledges it.
     */
    private fun playPurchase(token: String) = Purchase(token,
        """{"orderId":"GPA.1","packageName":"co.braterix","productId":"remove_ads","purchaseState":0,"purchaseToken":"$token","acknowledged":false}""",
        "c2lnbmF0dXJl", Purchase.PurchaseState.PURCHASED, false)

    @Test
    fun `remove ads - unpaid the store refuses, a purchase is verified, acknowledged and hides the ads`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        activity.openProfileOption(ProfileOption.SETTINGS)
        activity.removeAdsRow().performClick()
        idle()
        assertEquals(activity.getString(R.string.purchase_unavailable), activity.snackbar())

        val client = activity.settings().billingViewModel.billingClient
        client.setPurchase(playPurchase("token-1"))
        activity.removeAdsRow().performClick()
        // Verification and acknowledgement go through the server, so the test waits for the row to
        // disappear instead of idling once.
        idle(until = { activity.removeAdsRow().visibility == View.GONE })
        network.server.shutdown()
        val anna = network.server.store.users.values.first { it.email == "anna@example.com" }
        // The payments map goes from purchase token to user id. It must hold exactly one entry,
        // binding this token to the signed-in account.
        assertEquals(mapOf("token-1" to anna.id), network.server.store.payments)
        assertTrue(client.purchase.isAcknowledged)
        assertEquals(View.GONE, activity.removeAdsRow().visibility)
        // Only the remove-ads row is hidden; the neighbouring notifications row stays visible.
        assertEquals(View.VISIBLE, (activity.settings().binding as SettingsBindingImpl).notificationsStatusView.visibility)
    }

    @Test
    fun `a purchase that the server refuses is not acknowledged and the ads stay`() {
        val network = signIn(StubServer().start())
        // Registering the token to another user id before the app sends it makes the server refuse
        // the purchase.
        network.server.store.payments["token-1"] = "u2" // registered by another account
        val activity = launchMain()
        activity.openProfileOption(ProfileOption.SETTINGS)
        val client = activity.settings().billingViewModel.billingClient
        client.setPurchase(playPurchase("token-1"))
        activity.removeAdsRow().performClick()
        // Any snackbar ends the wait; the next asserts check that it is the already-registered
        // error.
        idle(until = { activity.snackbar() != null })
        network.server.shutdown()
        assertEquals(activity.getString(R.string.payment_already_registered_error), activity.snackbar())
        assertFalse(client.purchase.isAcknowledged)
        assertEquals(View.VISIBLE, activity.removeAdsRow().visibility)
    }
}

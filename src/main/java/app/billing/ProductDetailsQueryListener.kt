package app.billing

import android.support.v4.media.AdSdkTask
import androidx.core.view.inputmethod.a_2
import com.google.android.gms.internal.play_billing.zzb
import connection.ClientConnectionState
import kotlin.jvm.internal.f_2
import logging.Log
import playbilling.BillingClient
import playbilling.BillingClientStateListener
import playbilling.BillingClientWrapper
import playbilling.BillingConstants
import playbilling.BillingResult
import app.data.BillingCallable

/**
 * Opens the billing connection. Once setup succeeds, it queries details for
 * productDetails.productsParams.
 */
class ProductDetailsQueryListener constructor(
    val connectionState: ClientConnectionState,
    val productDetails: ProductDetailsSupplier
): BillingClientStateListener {

    /**
     * Must be assigned before startBillingConnection or onBillingSetupFinished run. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var client: BillingClient
    override fun onBillingSetupFinished(result: BillingResult) {
        val billingResponseCode = result.responseCode
        val debugMessage = result.debugMessage
        when(billingResponseCode) {
            // Only code 0 leads to a query. Any other code is logged with its debug message, and
            // the listener gets no callback.
            0 -> {
                Log.logger.info("Connection established.")
                val billingClient = client
                if (billingClient.isReady) {
                    // Query the product details as soon as the connection is up
                    val listener = a_2(productDetails, 8)
                    // The cast requires the client to be a BillingClientWrapper; any other
                    // implementation throws ClassCastException.
                    val billingClientWrapper = billingClient as BillingClientWrapper
                    if (!billingClientWrapper.isReady) {
                        val disconnected = BillingConstants.SERVICE_DISCONNECTED
                        billingClientWrapper.adapter.logBillingEvent(f_2.t(2, 7, disconnected))
                        // Each failure branch still answers the listener with an empty list, so
                        // the caller receives exactly one result even when no query runs.
                        listener.b(disconnected, ArrayList<Any>())
                    } else if (!billingClientWrapper.supportsProductDetails) {
                        zzb.zzk("BillingClient", "Querying product details is not supported.")
                        val notSupported = BillingConstants.PRODUCT_DETAILS_NOT_SUPPORTED
                        billingClientWrapper.adapter.logBillingEvent(f_2.t(20, 7, notSupported))
                        listener.b(notSupported, ArrayList<Any>())
                    } else if (billingClientWrapper.executeAsync(
                            BillingCallable(billingClientWrapper, productDetails.productsParams, listener, 2),
                            30000L,
                            AdSdkTask(billingClientWrapper, listener, 12),
                            billingClientWrapper.callbackHandler()
                        ) == null) {
                        // When executeAsync returns null, client states 0 and 3 are reported as
                        // SERVICE_DISCONNECTED and every other state as SERVICE_UNAVAILABLE.
                        val failure = if (billingClientWrapper.clientState != 0 && billingClientWrapper.clientState != 3) {
                            BillingConstants.SERVICE_UNAVAILABLE
                        } else {
                            BillingConstants.SERVICE_DISCONNECTED
                        }
                        billingClientWrapper.adapter.logBillingEvent(f_2.t(25, 7, failure))
                        listener.b(failure, ArrayList<Any>())
                    }
                }
            }

            else -> {
                Log.logger.error("Failed to set up billing: $debugMessage.")
            }
        }
    }

    fun startBillingConnection() {

        // Returns when already connected or while connectionState is busy, so repeated calls don't
        // start a second connection.
        if (client.isReady || connectionState.isBusy) {
            return
        }
        try {
            // An IllegalStateException from startConnection is only logged and not rethrown, so
            // callers see no failure.
            client.startConnection(this)
        } catch (exc: IllegalStateException) {
             Log.logger.error("An error occurred while starting billing connection: $exc")
        }

    }


}

/*
 * Connects a billing client and, once setup succeeds, queries product details. The first result is
 * stored in a shared ProductDetailsSupplier for later purchase flows. The client field must be set
 * before startBillingConnection is called, and that call registers this object as the setup
 * callback.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import connection.ClientConnectionState
import logging.Log2 as Log

class ProductDetailsQueryListener constructor(
    val connectionState: ClientConnectionState,
    val productDetails: ProductDetailsSupplier
): BillingClientStateListener {

    /**
     * Must be assigned before any use; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var client: BillingClient
    override fun onBillingSetupFinished(result: BillingResult) {
        val billingResponseCode = result.responseCode
        val debugMessage = result.debugMessage
        when(billingResponseCode) {
            // Response code 0 is BillingResponseCode.OK.
            0 -> {
                Log.logger.i("Connection established.")
                val billingClient = client
                // If the query returns no products, the supplier is reset to Optional.empty,
                // replacing any earlier product.
                if (billingClient.isReady) {
                    // The first product found is the one a purchase flow buys.
                    billingClient.queryProductDetailsAsync(productDetails.productsParams) { _, details ->
                        productDetails.productsOptional = details.stream().findFirst()
                            .map { ProductDetailsParams.newBuilder().setProductDetails(it).build() }
                    }
                }
            }

            else -> {
                Log.logger.error("Failed to set up billing: $debugMessage.")
            }
        }
    }

    fun startBillingConnection() {

        // Skips the attempt when the client is already connected or the shared state reports busy.
        if (client.isReady || connectionState.isBusy) {
            return
        }
        try {
            client.startConnection(this)
        } catch (exc: IllegalStateException) {
             Log.logger.error("An error occurred while starting billing connection: $exc")
        }

    }


}

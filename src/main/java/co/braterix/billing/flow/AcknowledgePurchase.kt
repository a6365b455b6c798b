/*
 * Acknowledges a purchase with the billing client and then refreshes the account repository, with
 * both steps run on the IO dispatcher.
 */
package co.braterix.billing.flow

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import repository.AccountRepository

internal class AcknowledgePurchase(
    private val dispatcher: DispatcherProvider,
    private val repository: AccountRepository
) {

    suspend fun accept(billing: BillingClient, purchase: Purchase) {
        // A purchase with a null token fails here with IllegalArgumentException before any billing
        // call is made.
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(
                purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
            )
            .build()

        withContext(dispatcher.io) {
            billing.acknowledgePurchase(params)
            // Runs only after the acknowledge call returns, so the refresh follows the
            // acknowledgement.
            repository.refresh()
        }
    }
}

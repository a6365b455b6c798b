/*
 * Builds a billing client from a stored Android context and a purchases-updated listener. It also
 * works as a java.util.function.Function, so it can be passed where a mapping from listener to
 * client is expected.
 */
package app.billing

import android.content.Context
import java.util.function.Function
import com.android.billingclient.api.BillingClient as BillingClientWrapper
import com.android.billingclient.api.PurchasesUpdatedListener as ClientConnected

class BillingClientFactory constructor(
    val context: Context?
): Function<ClientConnected, BillingClientWrapper> {

    fun createBillingClient(
        listener: ClientConnected
    ): BillingClientWrapper {

        var context = this.context
        // A null context is rejected with IllegalArgumentException before any client is built.
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }

        return BillingClientWrapper(
            context,
            listener
        )
    }

    override fun apply(listener: ClientConnected): BillingClientWrapper {
        return createBillingClient(listener)
    }

}

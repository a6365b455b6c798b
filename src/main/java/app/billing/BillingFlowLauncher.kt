/*
 * Starts a store purchase flow from a LaunchBillingHolder, either through the static
 * launchBillingFlow or through accept as a Consumer. The client must already be connected, and the
 * product list must not be empty.
 */
package app.billing

import com.android.billingclient.api.BillingFlowParams
import java.util.ArrayList
import java.util.function.Consumer

class BillingFlowLauncher: Consumer<LaunchBillingHolder> {

    override fun accept(
        holder: LaunchBillingHolder
    ) {
        launchBillingFlow(holder)
    }

    companion object {

        @JvmStatic
        fun launchBillingFlow(
            holder: LaunchBillingHolder
        ) {
            // Returns silently when the client is not ready, so callers get no signal and must
            // connect first.
            if (!holder.client.isReady) {
                return
            }

            var productParamsList = holder.params

            // The builder gets a copy, so later changes to the holder's list don't affect this
            // launch.
            var productDetailsList = ArrayList(productParamsList)
            var containsOneItem = !productDetailsList.isEmpty()
            if (!containsOneItem) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            // The store works out the rest (product types, proxy activity, the buy intent).
            holder.client.launchBillingFlow(
                holder.activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsList).build()
            )
        }
    }

}

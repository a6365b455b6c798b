/*
 * Bundles the activity, billing client and product params that BillingFlowLauncher needs to start
 * a purchase.
 */
package app.billing

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams

data class LaunchBillingHolder constructor(
    val activity: Activity,
    val client: BillingClient,
    val params: List<ProductDetailsParams>
)

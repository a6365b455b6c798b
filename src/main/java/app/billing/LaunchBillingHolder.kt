package app.billing

import android.app.Activity
import playbilling.BillingClient
import playbilling.ProductDetailsParams

/**
 * Inputs for one launch. params must be non-empty and hold no null entries, or launchBillingFlow
 * throws.
 */
data class LaunchBillingHolder constructor(
    val activity: Activity,
    val client: BillingClient,
    val params: List<ProductDetailsParams>
)

// Stand-in for Google Play Billing's Kotlin extensions (not served by the package registries here).
package com.android.billingclient.api

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledgePurchase(params)

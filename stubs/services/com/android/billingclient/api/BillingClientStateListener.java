// Stand-in for Google Play Billing (not served by the package registries here): hears when
// the connection to the store is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    default void onBillingServiceDisconnected() {
    }
}

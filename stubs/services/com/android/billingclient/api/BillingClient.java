// Stand-in for Google Play Billing (not served by the package registries here). There is no store
// here: nothing has been bought, so every purchase call answers ITEM_NOT_OWNED.
package com.android.billingclient.api;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public BillingResult acknowledgePurchase(AcknowledgePurchaseParams params) {
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
    }
}

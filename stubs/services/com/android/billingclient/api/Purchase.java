// Stand-in for Google Play Billing (not served by the package registries here): a purchase. The
// stand-in store never hands one out; only a test's own call builds one.
package com.android.billingclient.api;

public class Purchase {
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final String purchaseToken;
    private final String originalJson;
    private final String signature;
    private final int purchaseState;
    private final boolean acknowledged;

    public Purchase(String purchaseToken) {
        this(purchaseToken, "", "", PurchaseState.PURCHASED, false);
    }

    public Purchase(String purchaseToken, String originalJson, String signature, int purchaseState, boolean acknowledged) {
        this.purchaseToken = purchaseToken;
        this.originalJson = originalJson;
        this.signature = signature;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}

// Stand-in for Google Play Billing (not served by the package registries here): the client of a store
// where nothing has been bought and nothing can be paid for. Connecting succeeds, product queries list
// the products asked for, a purchase flow ends as ITEM_UNAVAILABLE and acknowledging answers
// ITEM_NOT_OWNED, unless a test's own call (setPurchase) has given the purchase that the flow ends with.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;
    private Purchase purchase;

    public BillingClient() {
        this(null, null);
    }

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            details.add(new ProductDetails(product.productId));
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult result = new BillingResult(purchase == null ? BillingResponseCode.ITEM_UNAVAILABLE : BillingResponseCode.OK);
        if (listener != null) {
            listener.onPurchasesUpdated(result, purchase == null ? null : Collections.singletonList(purchase));
        }
        return result;
    }

    public BillingResult acknowledgePurchase(AcknowledgePurchaseParams params) {
        if (purchase == null || !purchase.getPurchaseToken().equals(params.purchaseToken)) {
            return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED);
        }
        purchase = new Purchase(purchase.getPurchaseToken(), purchase.getOriginalJson(), purchase.getSignature(),
                purchase.getPurchaseState(), true);
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Only a test calls this: the purchase that the next purchase flow ends with. */
    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    /** The purchase that the test set, acknowledged once the app has acknowledged it. */
    public Purchase getPurchase() {
        return purchase;
    }
}

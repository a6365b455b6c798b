// Stand-in for Google Play Billing (not served by the package registries here): a product the
// store sells. This store sells none, so none is ever built by it.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}

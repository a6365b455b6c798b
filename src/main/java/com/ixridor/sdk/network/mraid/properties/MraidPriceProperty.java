/*
 * Double price rendered only in JSON as "dynamic_price"; the query form throws.
 */
package com.ixridor.sdk.network.mraid.properties;

public class MraidPriceProperty extends MraidBaseProperty {

    public final double price;

    public MraidPriceProperty(double price) {
        this.price = price;
    }

    @Override
    public String getName() {
        return "dynamic_price";
    }

    @Override
    public String toQueryParam() {
        throw new IllegalStateException("Function not implemented");
    }

    @Override
    public String toJson() {
        StringBuilder priceJson = new StringBuilder("\"dynamic_price\":");
        // The number goes through StringBuilder's double formatting, so 1.5 gives
        // "dynamic_price":1.5 and 2 gives "dynamic_price":2.0.
        priceJson.append(price);
        return priceJson.toString();
    }
}

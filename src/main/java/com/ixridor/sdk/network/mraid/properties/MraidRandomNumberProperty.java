/*
 * Random number rendered only as a query pair, "rnd=N".
 */
package com.ixridor.sdk.network.mraid.properties;

public class MraidRandomNumberProperty extends MraidBaseProperty {

    public final int randomNumber;

    public MraidRandomNumberProperty(int randomNumber) {
        this.randomNumber = randomNumber;
    }

    @Override
    public String getName() {
        return "rnd";
    }

    @Override
    public String toQueryParam() {
        StringBuilder builder = new StringBuilder("rnd");
        builder.append("=").append(randomNumber);
        return builder.toString();
    }

    @Override
    public String toJson() {
        // A null JSON form makes MraidBaseProperty.toString fall back to the query form, so 42
        // prints as "rnd=42".
        return null;
    }
}

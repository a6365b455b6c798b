/*
 * Builds a lookup table from NetworkRequest$Method ordinals to small case numbers: GET gives 1,
 * POST 2, PUT 3 and DELETE 4, and any other constant keeps 0.
 */
package app.ads.network;

import com.ixridor.sdk.network.network.NetworkRequest$Method;

public abstract class BannerHttpMethodMapping {
    /**
     * The table is sized by the enum's constant count, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$adform$sdk$network$network$NetworkRequest$Method = new int[NetworkRequest$Method.values().length];

    static {
        // Each entry sits in its own try block. If a constant is missing at run time, the
        // NoSuchFieldError is swallowed, that slot stays 0, and the remaining entries still get
        // filled.
        try {
            $SwitchMap$com$adform$sdk$network$network$NetworkRequest$Method[NetworkRequest$Method.GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$network$network$NetworkRequest$Method[NetworkRequest$Method.POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$network$network$NetworkRequest$Method[NetworkRequest$Method.PUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$network$network$NetworkRequest$Method[NetworkRequest$Method.DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

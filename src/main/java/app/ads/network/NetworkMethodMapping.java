/*
 * Fills a table indexed by NetworkRequest$Method ordinal with case numbers: 1 for GET, 2 for POST,
 * 3 for PUT and 4 for DELETE, and 0 for every other constant.
 */
package app.ads.network;

import com.ixridor.sdk.network.network.NetworkRequest$Method;

public abstract class NetworkMethodMapping {
    /**
     * The array length equals the number of enum constants, so any ordinal can be used directly as
     * an index.
     */
    public static final int[] $SwitchMap$com$adform$sdk$network$network$NetworkRequest$Method = new int[NetworkRequest$Method.values().length];

    static {
        // Every assignment is guarded on its own. A constant absent at run time raises
        // NoSuchFieldError, which is ignored, and later entries are still set.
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

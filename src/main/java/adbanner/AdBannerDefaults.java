/*
 * Shared static defaults for banner ads: a raw map used as a cache, and instant loading behaviour.
 */
package adbanner;

import com.ixridor.sdk.pub.BannerLoadingBehaviour;

import java.util.HashMap;

public abstract class AdBannerDefaults {
    public static final HashMap cache = new HashMap();
    public static final BannerLoadingBehaviour defaultLoadingBehaviour = BannerLoadingBehaviour.INSTANT;
}

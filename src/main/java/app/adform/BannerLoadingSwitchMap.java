/*
 * Builds, once at class load, a table from each BannerLoadingBehaviour ordinal to a case number
 * from 1 to 4 for switch statements.
 */
package app.adform;

import com.ixridor.sdk.pub.BannerLoadingBehaviour;

// Maps BannerLoadingBehaviour ordinals to switch case indices
public abstract class BannerLoadingSwitchMap {
    /**
     * The array is sized from the enum present at runtime, so unlisted constants keep 0. Each try
     * below ignores NoSuchFieldError, so a constant absent at runtime leaves its slot at 0 instead
     * of failing class initialisation.
     */
    public static final int[] $SwitchMap$com$adform$sdk$pub$BannerLoadingBehaviour = new int[BannerLoadingBehaviour.values().length];

    static {
        try {
            $SwitchMap$com$adform$sdk$pub$BannerLoadingBehaviour[BannerLoadingBehaviour.INSTANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$pub$BannerLoadingBehaviour[BannerLoadingBehaviour.WAIT_FOR_LOAD_EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$pub$BannerLoadingBehaviour[BannerLoadingBehaviour.WAIT_FOR_DOM_CONTENT_LOADED_EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$pub$BannerLoadingBehaviour[BannerLoadingBehaviour.WAIT_FOR_PAGE_SHOW_EVENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}

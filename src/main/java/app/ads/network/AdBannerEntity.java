/*
 * Wraps an ad serving result together with an optional banner type. A parsed response or a network
 * error is stored along with its banner type, while an AdServingEntity is stored without one.
 */
package app.ads.network;

import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.AdformEnum;

public final class AdBannerEntity extends AdServingResult {
    public AdformEnum.BannerType bannerType;

    /**
     * On this path bannerType is never assigned and stays null.
     */
    public AdBannerEntity(AdServingEntity adServingEntity) {
        super(adServingEntity);
    }

    public AdBannerEntity(o6.a_2 adResponse, AdformEnum.BannerType bannerType) {
        super(adResponse);
        this.bannerType = bannerType;
    }

    public AdBannerEntity(NetworkError networkError, AdformEnum.BannerType bannerType) {
        super(networkError);
        this.bannerType = bannerType;
    }
}

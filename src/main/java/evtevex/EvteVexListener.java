/*
 * Receives the outcome of an ad-serving network request and forwards it to an EvteVexService. Both
 * callbacks first reset the service's h to -1, and stop there if its i is null. A failure goes to
 * e with the NetworkError. A loaded banner's response goes to c and then f, or, when the response
 * is null, to e with the banner type in place of an error.
 */
package evtevex;

import adbanner.AdBannerDefaults;
import app.ads.network.AdBannerEntity;
import app.ads.network.AdServingResult;
import app.ads.network.ContractErrorListener;
import app.ads.network.ContractRequest;
import app.ads.network.ErrorListener;
import app.ads.network.NetworkError;
import app.adform.request.AdformRequest;
import com.ixridor.sdk.network.entities.AdEntity;
import com.ixridor.sdk.network.entities.AdServingEntity;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.services.EvteVexService;

import java.util.HashMap;

public final class EvteVexListener implements ContractErrorListener, ErrorListener {
    public final EvteVexService refreshService;

    public EvteVexListener(EvteVexService evteVexService) {
        this.refreshService = evteVexService;
    }

    @Override // app.ads.network.ErrorListener
    public final void onError(NetworkError networkError) {
        EvteVexService evteVexService = this.refreshService;
        evteVexService.h = -1L;
        if (evteVexService.i == null) {
            return;
        }
        evteVexService.e(networkError, null);
    }

    @Override // app.ads.network.ContractErrorListener
    public final void onAdLoaded(ContractRequest contractRequest, AdServingResult adServingResult) {
        // Assumes the result is an AdBannerEntity; any other AdServingResult subtype throws
        // ClassCastException here.
        AdBannerEntity adBannerEntity = (AdBannerEntity) adServingResult;
        AdformEnum.BannerType adformEnum$BannerType = adBannerEntity.bannerType;
        EvteVexService evteVexService = this.refreshService;
        evteVexService.h = -1L;
        if (evteVexService.i == null) {
            return;
        }
        if (((AdformRequest) contractRequest).skipRetry) {
            HashMap hashMap = AdBannerDefaults.cache;
        }
        Object obj = adBannerEntity.response;
        if (obj != null) {
            // Only an AdServingEntity response carries an AdEntity; when one is present, its d
            // replaces the -1 just stored in h before the static a call receives the entity.
            if (obj instanceof AdServingEntity) {
                AdServingEntity adServingEntity = (AdServingEntity) obj;
                AdEntity adEntity = adServingEntity.b;
                if (adEntity != null) {
                    evteVexService.h = adEntity.d;
                }
                AdServingEntity.a(adServingEntity);
            }
            // Any non-null response, of whatever type, reaches c and then f in that order.
            evteVexService.c(obj);
            evteVexService.f();
            return;
        }
        // A null response takes the error path with no NetworkError, passing the banner type
        // instead.
        evteVexService.e(null, adformEnum$BannerType);
    }
}

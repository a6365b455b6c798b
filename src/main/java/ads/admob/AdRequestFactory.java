/*
 * Builds Google Mobile Ads requests that all carry the request agent from the held config and the
 * same AdMobAdapter extras bundle; buildRequest adds the ad string on top of what
 * createRequestBuilder sets.
 */
package ads.admob;

import ads.config.RequestAgentConfig;
import app.billing.StringUtils;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    public final RequestAgentConfig source;

    public AdRequestFactory(RequestAgentConfig source) {
        this.source = source;
    }

    /**
     * A fresh builder is made on every call, so requests share no builder state and
     * source.requestAgent is read anew each time.
     */
    public final AdRequest buildRequest(String adString) {
        return createRequestBuilder().setAdString(adString).build();
    }

    public final AdRequest.Builder createRequestBuilder() {
        return new AdRequest.Builder().setRequestAgent(source.requestAgent).addNetworkExtrasBundle(AdMobAdapter.class, StringUtils.newStringBundle("query_info_type", "requester_type_5"));
    }
}

/*
 * Base for ad loaders that build an AdRequest, register an optional callback with the listener,
 * and pass the request to the subclass's loadAd. The type field picks how the request is made and
 * what the adapter must be: an AdRequestFactory for 0, a RequestContext otherwise. Subclasses must
 * set listener in their constructors before requestAd runs.
 */
package app.scar;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import ads.admob.AdRequestFactory;

import request.RequestContext;

import com.unity3d.scar.adapter.common.b;

import ads.AdCallback;
import ads.AdUnitInfo;

import listeners.AdEventListener;

public abstract class ScarAdLoader {
    public final AdUnitInfo adConfig;
    public final Context context;
    public final b errorHandler;
    public AdEventListener listener;
    public Object adObject;
    public final Object adapter;
    public final int type;
    /**
     * Every type value ends with the ad stored in adObject.
     */
    public final void setAd(Object ad){
        switch (type) {
            case 0:
                adObject = ad;
            default:
                adObject = ad;
        }
    }
    public final void requestAd(AdCallback callback) {
        switch(type){
            case 0:AdRequest request=(((AdRequestFactory) adapter)).buildRequest(adConfig.adString);
                // The callback is already registered by the time loading starts; a null callback
                // skips registration.
                if(callback!=null) listener.register(callback);
                loadAd(request);
                break;
            default:RequestContext session=(RequestContext) adapter;
                String query=adConfig.adString;
                AdRequest.Builder builder=(AdRequest.Builder) new AdRequest.Builder().setRequestAgent(session.agent.name);
                Bundle bundle=new Bundle();
                // Marks the request with a fixed query-info type under the AdMobAdapter extras,
                // next to the request agent and ad string.
                bundle.putString("query_info_type","requester_type_5");
                request=((AdRequest.Builder) builder.addNetworkExtrasBundle(AdMobAdapter.class,bundle))
                        .setAdString(query).build();
                if (callback!= null) listener.register(callback);
                loadAd(request);
                break;
        }
    }
    public abstract void loadAd(AdRequest adRequest) ;

    public ScarAdLoader(Context context1, AdUnitInfo adUnitInfo, Object adapter, b errorHandler,int type) {
        this.type=type;
        this.context = context1;
        this.adConfig=adUnitInfo;
        this.adapter=adapter;
        this.errorHandler = errorHandler;
    }
}

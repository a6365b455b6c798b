/*
 * Builder whose setters each fill one field of an AdDataRefreshRequest message held in
 * this.instance. Each setter calls copyOnWrite first and only then writes through the cast
 * instance, and a new setter should keep that order. Setters return void, so calls cannot be
 * chained.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.f5_2;

import gateway.v1.AdDataRefreshRequestOuterClass$AdDataRefreshRequest;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdDataRefreshRequestBuilder extends com.google.protobuf.y2_2 implements f5_2 {
    /**
     * Seeding the builder with the message's DEFAULT_INSTANCE is what makes the casts in every
     * setter hold.
     */
    public AdDataRefreshRequestBuilder() {
        super(AdDataRefreshRequestOuterClass$AdDataRefreshRequest.DEFAULT_INSTANCE);
    }

    /**
     * The token arrives as raw ByteString bytes and is passed on with no conversion or check here.
     */
    public final void setAdDataRefreshToken2(ByteString token) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setAdDataRefreshToken(token);
    }

    public final void setCampaignState2(CampaignStateOuterClass$CampaignState value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setCampaignState(value);
    }

    public final void setDynamicDeviceInfo2(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setDynamicDeviceInfo(value);
    }

    /**
     * The impression opportunity id is also raw bytes, handed straight to the message setter.
     */
    public final void setImpressionOpportunityId2(ByteString impressionOpportunityId) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setImpressionOpportunityId(impressionOpportunityId);
    }

    /**
     * Takes an already built SessionCounters message; the campaign state and device info setters
     * follow the same pattern with their own message types.
     */
    public final void setSessionCounters2(SessionCountersOuterClass$SessionCounters value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setSessionCounters(value);
    }

    public final void setStaticDeviceInfo2(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setStaticDeviceInfo(value);
    }
}

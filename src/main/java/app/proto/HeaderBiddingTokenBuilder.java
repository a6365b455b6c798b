/*
 * Fills in a header-bidding token message, starting from its DEFAULT_INSTANCE so any field left
 * unset keeps its default. Every setter takes the same two steps: copyOnWrite(), then the matching
 * setter on instance cast to the token type. A new field should follow that order. The setters
 * return nothing, so calls cannot be chained and each one is a separate statement.
 */
package app.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.f5_2;
import com.google.protobuf.y2_2;

import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.ClientInfoOuterClass$ClientInfo;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.PiiOuterClass$Pii;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;
import gateway.v1.TimestampsOuterClass$Timestamps;

import headerbidding.v1.HeaderBiddingTokenOuterClass$HeaderBiddingToken;

public final class HeaderBiddingTokenBuilder extends y2_2 implements f5_2 {
    public HeaderBiddingTokenBuilder() {
        super(HeaderBiddingTokenOuterClass$HeaderBiddingToken.DEFAULT_INSTANCE);
    }

    public final void setCampaignState(CampaignStateOuterClass$CampaignState value){
        copyOnWrite();
        ((HeaderBiddingTokenOuterClass$HeaderBiddingToken) instance).setCampaignState(value);
    }

    public final void setClientInfo(ClientInfoOuterClass$ClientInfo value) {
        copyOnWrite();
        ((HeaderBiddingTokenOuterClass$HeaderBiddingToken) instance).setClientInfo(value);
    }

    public final void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        copyOnWrite();
        ((HeaderBiddingTokenOuterClass$HeaderBiddingToken) instance).setDynamicDeviceInfo(value);
    }

    public final void setPii(PiiOuterClass$Pii value) {
        copyOnWrite();
        ((HeaderBiddingTokenOuterClass$HeaderBiddingToken) instance).setPii(value);
    }

    /**
     * Takes the counters message whole; the parameter name differs from the other setters, but the
     * steps are the same.
     */
    public final void setSessionCounters(SessionCountersOuterClass$SessionCounters valueCounters) {
        copyOnWrite();
        ((HeaderBiddingTokenOuterClass$HeaderBiddingToken) instance).setSessionCounters(valueCounters);
    }

    /**
     * Session token and token id take a ByteString, and nothing here checks or copies the bytes
     * before they are set.
     */
    public final void setSessionToken(ByteString value) {
        copyOnWrite();
        ((HeaderBiddingTokenOuterClass$HeaderBiddingToken) instance).setSessionToken(value);
    }

    public final void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((HeaderBiddingTokenOuterClass$HeaderBiddingToken) instance).setStaticDeviceInfo(value);
    }

    public final void setTimestamps(TimestampsOuterClass$Timestamps value) {
        copyOnWrite();
        ((HeaderBiddingTokenOuterClass$HeaderBiddingToken) instance).setTimestamps(value);
    }

    public final void setTokenId(ByteString value) {
        copyOnWrite();
        ((HeaderBiddingTokenOuterClass$HeaderBiddingToken) instance).setTokenId(value);
    }

    /**
     * The token number is passed through as given, with no range check in this builder.
     */
    public final void setTokenNumber(int value) {
        copyOnWrite();
        ((HeaderBiddingTokenOuterClass$HeaderBiddingToken) instance).setTokenNumber(value);
    }
}

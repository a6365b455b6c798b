/*
 * Builder for the header-bidding ad markup message that starts from its DEFAULT_INSTANCE and adds
 * no setters of its own.
 */
package app.proto;

import com.google.protobuf.f5_2;
import com.google.protobuf.y2_2;

import headerbidding.v1.HeaderBiddingAdMarkupOuterClass$HeaderBiddingAdMarkup;

// The HeaderBidding ad markup builder.
public final class HeaderBiddingAdMarkupBuilder extends y2_2 implements f5_2 {
    public HeaderBiddingAdMarkupBuilder() {
        super(HeaderBiddingAdMarkupOuterClass$HeaderBiddingAdMarkup.DEFAULT_INSTANCE);
    }
}

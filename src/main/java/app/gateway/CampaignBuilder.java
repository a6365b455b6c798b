/*
 * Builds a Campaign protobuf message one field at a time. Each setter first calls copyOnWrite so
 * that the builder holds its own mutable copy of the message. It then casts the inherited instance
 * field to Campaign and passes the value to that message's matching setter. Setters can be called
 * in any order, and each call overwrites only its own field.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite$Builder;

import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.TimestampsOuterClass$Timestamps;

/**
 * Builder for {@code Campaign} messages.
 */
public final class CampaignBuilder extends GeneratedMessageLite$Builder implements
    CampaignOrBuilder {
  /**
   * Starts from the shared default instance. The first setter call triggers the copy, so the
   * default itself is never written to.
   */
  public CampaignBuilder() {
    super(CampaignStateOuterClass$Campaign.DEFAULT_INSTANCE);
  }

  public final void setDataVersion(int value) {
    copyOnWrite();
    ((CampaignStateOuterClass$Campaign) instance).setDataVersion(value);
  }

  public final void setImpressionOpportunityId(ByteString value) {
    copyOnWrite();
    ((CampaignStateOuterClass$Campaign) instance).setImpressionOpportunityId(value);
  }

  public final void setPlacementId(String value) {
    copyOnWrite();
    ((CampaignStateOuterClass$Campaign) instance).setPlacementId(value);
  }

  public final void setData(ByteString value) {
    copyOnWrite();
    ((CampaignStateOuterClass$Campaign) instance).setData(value);
  }

  public final void setLoadTimestamp(TimestampsOuterClass$Timestamps value) {
    copyOnWrite();
    ((CampaignStateOuterClass$Campaign) instance).setLoadTimestamp(value);
  }

  public final void setShowTimestamp(TimestampsOuterClass$Timestamps value) {
    copyOnWrite();
    ((CampaignStateOuterClass$Campaign) instance).setShowTimestamp(value);
  }
}

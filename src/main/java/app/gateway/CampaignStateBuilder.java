/*
 * Builds a CampaignState message that holds two repeated campaign lists, one for loaded campaigns
 * and one for shown campaigns. The append methods call copyOnWrite before delegating to the
 * message. The list getters only read, so they skip the copy.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.CampaignStateOuterClass$CampaignState;

import java.util.Collections;
import java.util.List;

/**
 * Builder for {@code CampaignState} messages.
 */
public final class CampaignStateBuilder extends GeneratedMessageLite$Builder implements
    MessageLiteOrBuilder {
  public CampaignStateBuilder() {
    super(CampaignStateOuterClass$CampaignState.DEFAULT_INSTANCE);
  }

  /**
   * Appends every element of values after the entries already present, so repeated calls
   * accumulate rather than replace.
   */
  public final void addAllLoadedCampaigns(
      Iterable values) {
      copyOnWrite();
      ((CampaignStateOuterClass$CampaignState) instance).addAllLoadedCampaigns(values);
    }

  /**
   * The list is wrapped read-only, so callers cannot change the builder's list through the
   * returned view.
   */
  public final List getLoadedCampaignsList() {
      return Collections.unmodifiableList(
          ((CampaignStateOuterClass$CampaignState) instance).getLoadedCampaignsList());
    }

  public final void addAllShownCampaigns(Iterable values) {
      copyOnWrite();
      ((CampaignStateOuterClass$CampaignState) instance).addAllShownCampaigns(values);
    }

  public final List getShownCampaignsList() {
      return Collections.unmodifiableList(
          ((CampaignStateOuterClass$CampaignState) instance).getShownCampaignsList());
    }
}

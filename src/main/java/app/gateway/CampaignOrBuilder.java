/*
 * Marker interface for Campaign builders that adds nothing to MessageLiteOrBuilder.
 */
package app.gateway;

import com.google.protobuf.MessageLiteOrBuilder;

public interface CampaignOrBuilder extends
    MessageLiteOrBuilder {

}

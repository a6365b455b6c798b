/*
 * Builder for GetTokenEventRequest that exposes no setters, so the message keeps its default field
 * values.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.GetTokenEventRequestOuterClass$GetTokenEventRequest;

/**
 * Builder for {@code GetTokenEventRequest} messages.
 */
public final class GetTokenEventRequestBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
  /**
   * Seeds the builder with the default instance as its starting message.
   */
  public GetTokenEventRequestBuilder() {
    super(GetTokenEventRequestOuterClass$GetTokenEventRequest.DEFAULT_INSTANCE);
  }
}

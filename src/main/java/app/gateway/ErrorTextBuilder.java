/*
 * Builds an Error message whose only setter writes a fixed parse-failure text.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ErrorOuterClass$Error;

/**
 * Builder for {@code Error} messages.
 */
public final class ErrorTextBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
  public ErrorTextBuilder() {
    super(ErrorOuterClass$Error.DEFAULT_INSTANCE);
  }

  /**
   * Takes no argument, so every caller stores the same constant message.
   */
  public final void setErrorText() {
    copyOnWrite();
    ((ErrorOuterClass$Error) instance).setErrorText(
        "ERROR: Could not parse response from gateway service");
  }
}

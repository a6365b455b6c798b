/*
 * Builds an OperativeEventErrorData message from a text message and an error type. Each setter
 * calls copyOnWrite to copy the shared message before writing, then delegates to the message's own
 * setter.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.OperativeEventRequestOuterClass$OperativeEventErrorData;
import gateway.v1.OperativeEventRequestOuterClass$OperativeEventErrorType;

/**
 * Builder for {@code OperativeEventErrorData} messages.
 */
public final class OperativeEventErrorDataBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
  public OperativeEventErrorDataBuilder() {
    super(OperativeEventRequestOuterClass$OperativeEventErrorData.DEFAULT_INSTANCE);
  }

  /**
   * Overwrites any earlier message text, so the last call wins.
   */
  public final void setMessage(String value) {
      copyOnWrite();
      ((OperativeEventRequestOuterClass$OperativeEventErrorData) instance).setMessage(value);
    }

  /**
   * Stores the given enum constant, and a later call replaces the earlier type.
   */
  public final void setErrorType(OperativeEventRequestOuterClass$OperativeEventErrorType value) {
      copyOnWrite();
      ((OperativeEventRequestOuterClass$OperativeEventErrorData) instance).setErrorType(value);
    }
}

/*
 * Builds a RequestTimeoutPolicy that covers connect, read, write and overall timeouts. Each setter
 * takes no argument, calls copyOnWrite to copy the message, then writes one fixed timeout. Callers
 * therefore choose which timeouts to set, but not their values.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

/**
 * Builder for {@code RequestTimeoutPolicy}; each setter applies a timeout of 10000 ms.
 */
public final class RequestTimeoutPolicyBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
  public RequestTimeoutPolicyBuilder() {
    super(NativeConfigurationOuterClass$RequestTimeoutPolicy.DEFAULT_INSTANCE);
  }

  /**
   * A timeout whose setter is never called keeps whatever value the default instance holds.
   */
  public final void setConnectTimeoutMs() {
    copyOnWrite();
    ((NativeConfigurationOuterClass$RequestTimeoutPolicy) instance).setConnectTimeoutMs(10000);
  }

  public final void setOverallTimeoutMs() {
    copyOnWrite();
    ((NativeConfigurationOuterClass$RequestTimeoutPolicy) instance).setOverallTimeoutMs(10000);
  }

  public final void setReadTimeoutMs() {
    copyOnWrite();
    ((NativeConfigurationOuterClass$RequestTimeoutPolicy) instance).setReadTimeoutMs(10000);
  }

  public final void setWriteTimeoutMs() {
    copyOnWrite();
    ((NativeConfigurationOuterClass$RequestTimeoutPolicy) instance).setWriteTimeoutMs(10000);
  }
}

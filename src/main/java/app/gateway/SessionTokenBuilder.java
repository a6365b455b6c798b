/*
 * Builds a LimitedSessionToken that describes the device, the game, the SDK and the mediation
 * setup. Most setters store the caller's value, but the two SDK setters take no argument and write
 * constants. Each mutating method calls copyOnWrite before writing through the cast instance, so
 * the shared default message is left untouched. The single getter reads without copying.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$MediationProvider;
import gateway.v1.ClientInfoOuterClass$Platform;
import gateway.v1.UniversalRequestOuterClass$LimitedSessionToken;

/**
 * Builder for {@code LimitedSessionToken} messages.
 */
public final class SessionTokenBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
  /**
   * Starts from the default token, and the first setter call performs the copy.
   */
  public SessionTokenBuilder() {
    super(UniversalRequestOuterClass$LimitedSessionToken.DEFAULT_INSTANCE);
  }

  public final void setIdfi(String value) {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setIdfi(value);
    }

  public final void setOsVersion(String value) {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setOsVersion(value);
    }

  public final void setDeviceMake(String value) {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setDeviceMake(value);
    }

  public final void setDeviceModel(String value) {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setDeviceModel(value);
    }

  /**
   * Writes a fixed version name. Nothing in the code ties this name to the number written by
   * setSdkVersion, so each constant is edited on its own.
   */
  public final void setSdkVersionName() {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setSdkVersionName(
          "4.12.0");
    }

  /**
   * Writes a fixed integer that is set separately from the version name above.
   */
  public final void setSdkVersion() {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setSdkVersion(41200);
    }

  public final void setGameId(String value) {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setGameId(value);
    }

  /**
   * Reads the current provider without calling copyOnWrite, since nothing is written.
   */
  public final ClientInfoOuterClass$MediationProvider getMediationProvider() {
      return ((UniversalRequestOuterClass$LimitedSessionToken) instance).getMediationProvider();
    }

  public final void setMediationProvider(ClientInfoOuterClass$MediationProvider value) {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setMediationProvider(value);
    }

  public final void setMediationVersion(String value) {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setMediationVersion(value);
    }

  /**
   * Stored independently of the mediation provider, and the builder does not check that the two
   * agree.
   */
  public final void setCustomMediationName(String value) {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setCustomMediationName(value);
    }

  public final void setPlatform(ClientInfoOuterClass$Platform value) {
      copyOnWrite();
      ((UniversalRequestOuterClass$LimitedSessionToken) instance).setPlatform(value);
    }
}

package co.braterix.debug.persistence;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import debug.DebugPrefsBuilder;

public final class DebugPrefs extends
    GeneratedMessageLite<DebugPrefs, DebugPrefsBuilder> implements
    MessageLiteOrBuilder {
  private DebugPrefs() {
    apiUrl_ = "";
    websocketUrl_ = "";
  }
  public static final int APIURL_FIELD_NUMBER = 1;
  private String apiUrl_;
  /**
   * <code>string apiUrl = 1;</code>
   * @return The apiUrl.
   */
  public String getApiUrl() {
    return apiUrl_;
  }
  /**
   * <code>string apiUrl = 1;</code>
   * @return The bytes for apiUrl.
   */
  public ByteString
      getApiUrlBytes() {
    return ByteString.copyFromUtf8(apiUrl_);
  }
  /**
   * <code>string apiUrl = 1;</code>
   * @param value The apiUrl to set.
   */
  private void setApiUrl(
      String value) {
    Class<?> valueClass = value.getClass();
  
    apiUrl_ = value;
  }
  /**
   * <code>string apiUrl = 1;</code>
   */
  private void clearApiUrl() {
    
    apiUrl_ = getDefaultInstance().getApiUrl();
  }
  /**
   * <code>string apiUrl = 1;</code>
   * @param value The bytes for apiUrl to set.
   */
  private void setApiUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    apiUrl_ = value.toStringUtf8();
    
  }

  public static final int WEBSOCKETURL_FIELD_NUMBER = 2;
  private String websocketUrl_;
  /**
   * <code>string websocketUrl = 2;</code>
   * @return The websocketUrl.
   */
  public String getWebsocketUrl() {
    return websocketUrl_;
  }
  /**
   * <code>string websocketUrl = 2;</code>
   * @return The bytes for websocketUrl.
   */
  public ByteString
      getWebsocketUrlBytes() {
    return ByteString.copyFromUtf8(websocketUrl_);
  }
  /**
   * <code>string websocketUrl = 2;</code>
   * @param value The websocketUrl to set.
   */
  private void setWebsocketUrl(
      String value) {
    Class<?> valueClass = value.getClass();
  
    websocketUrl_ = value;
  }
  /**
   * <code>string websocketUrl = 2;</code>
   */
  private void clearWebsocketUrl() {
    
    websocketUrl_ = getDefaultInstance().getWebsocketUrl();
  }
  /**
   * <code>string websocketUrl = 2;</code>
   * @param value The bytes for websocketUrl to set.
   */
  private void setWebsocketUrlBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    websocketUrl_ = value.toStringUtf8();
    
  }

  public static DebugPrefs parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugPrefs parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugPrefs parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugPrefs parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugPrefs parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DebugPrefs parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DebugPrefs parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DebugPrefs parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DebugPrefs parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DebugPrefs parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DebugPrefs parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DebugPrefs parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static DebugPrefsBuilder newBuilder() {
    return (DebugPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static DebugPrefsBuilder newBuilder(DebugPrefs prototype) {
    return (DebugPrefsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  // Entry points for DebugPrefsBuilder, which cannot reach the private setters.
  public static void applyApiUrl(DebugPrefs prefs, String value) {
    prefs.setApiUrl(value);
  }

  public static void applyWebsocketUrl(DebugPrefs prefs, String value) {
    prefs.setWebsocketUrl(value);
  }

  public static DebugPrefs defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DebugPrefs();
      }
      case NEW_BUILDER: {
        return new DebugPrefsBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "apiUrl_",
            "websocketUrl_",
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002"
            + "\u0208";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<DebugPrefs> parser = PARSER;
        if (parser == null) {
          synchronized (DebugPrefs.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<
                          DebugPrefs>(
                          DEFAULT_INSTANCE
                          );
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte)1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final DebugPrefs DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DebugPrefs();
    GeneratedMessageLite.registerDefaultInstance(
        DebugPrefs.class, DEFAULT_INSTANCE);
  }
  public static DebugPrefs getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<DebugPrefs> PARSER;

  public static Parser<DebugPrefs> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

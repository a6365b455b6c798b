package co.braterix.user.persistence.user;

import com.google.protobuf.AbstractMessageLite;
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

import app.userdata.UserPrefsBuilder;

@SuppressWarnings("type.argument.type.incompatible")
public final class UserPrefs extends GeneratedMessageLite<
    UserPrefs, UserPrefsBuilder> implements
    MessageLiteOrBuilder {
  private UserPrefs() {
    id_ = "";
    avatarUrl_ = "";
    thumbnailUrl_ = "";
    facebookId_ = "";
    name_ = "";
  }

  public static final int ID_FIELD_NUMBER = 1;
  private String id_;

  public String getId() {
    return id_;
  }

  public ByteString
      getIdBytes() {
    return ByteString.copyFromUtf8(id_);
  }

  public static void setId2(UserPrefs instance, String value) {
    instance.setId(value);
  }

  private void setId(
      String value) {
    value.getClass();

    id_ = value;
  }

  private void setIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    id_ = value.toStringUtf8();
  }


  private void clearId() {

    id_ = getDefaultInstance().getId();
  }

  public static final int AVATAR_URL_FIELD_NUMBER = 2;
  private String avatarUrl_;

  public String getAvatarUrl() {
    return avatarUrl_;
  }

  public ByteString
      getAvatarUrlBytes() {
    return ByteString.copyFromUtf8(avatarUrl_);
  }

  public static void setAvatarUrl2(UserPrefs instance, String value) {
    instance.setAvatarUrl(value);
  }

  private void setAvatarUrl(
      String value) {
    value.getClass();

    avatarUrl_ = value;
  }

  private void setAvatarUrlBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    avatarUrl_ = value.toStringUtf8();
  }


  private void clearAvatarUrl() {

    avatarUrl_ = getDefaultInstance().getAvatarUrl();
  }

  public static final int THUMBNAIL_URL_FIELD_NUMBER = 3;
  private String thumbnailUrl_;

  public String getThumbnailUrl() {
    return thumbnailUrl_;
  }

  public ByteString
      getThumbnailUrlBytes() {
    return ByteString.copyFromUtf8(thumbnailUrl_);
  }

  public static void setThumbnailUrl2(UserPrefs instance, String value) {
    instance.setThumbnailUrl(value);
  }

  private void setThumbnailUrl(
      String value) {
    value.getClass();

    thumbnailUrl_ = value;
  }

  private void setThumbnailUrlBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    thumbnailUrl_ = value.toStringUtf8();
  }


  private void clearThumbnailUrl() {

    thumbnailUrl_ = getDefaultInstance().getThumbnailUrl();
  }

  public static final int FACEBOOK_ID_FIELD_NUMBER = 4;
  private String facebookId_;

  public String getFacebookId() {
    return facebookId_;
  }

  public ByteString
      getFacebookIdBytes() {
    return ByteString.copyFromUtf8(facebookId_);
  }

  public static void setFacebookId2(UserPrefs instance, String value) {
    instance.setFacebookId(value);
  }

  private void setFacebookId(
      String value) {
    value.getClass();

    facebookId_ = value;
  }

  private void setFacebookIdBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    facebookId_ = value.toStringUtf8();
  }


  private void clearFacebookId() {

    facebookId_ = getDefaultInstance().getFacebookId();
  }

  public static final int FRIEND_COUNT_FIELD_NUMBER = 5;
  private int friendCount_;

  public int getFriendCount() {
    return friendCount_;
  }

  public static void setFriendCount2(UserPrefs instance, int value) {
    instance.setFriendCount(value);
  }

  private void setFriendCount(int value) {

    friendCount_ = value;
  }

  private void clearFriendCount() {

    friendCount_ = 0;
  }

  public static final int NAME_FIELD_NUMBER = 6;
  private String name_;

  public String getName() {
    return name_;
  }

  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }

  public static void setName2(UserPrefs instance, String value) {
    instance.setName(value);
  }

  private void setName(
      String value) {
    value.getClass();

    name_ = value;
  }

  private void setNameBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }


  private void clearName() {

    name_ = getDefaultInstance().getName();
  }

  public static final int SHOW_ADS_FIELD_NUMBER = 7;
  private boolean showAds_;

  public boolean getShowAds() {
    return showAds_;
  }

  public static void setShowAds2(UserPrefs instance, boolean value) {
    instance.setShowAds(value);
  }

  private void setShowAds(boolean value) {

    showAds_ = value;
  }

  private void clearShowAds() {

    showAds_ = false;
  }

  public static final int TYPE_FIELD_NUMBER = 8;
  private int type_;

  public int getTypeValue() {
    return type_;
  }

  public UserType getType() {
    UserType result = UserType.forNumber(type_);
    return result == null ? UserType.UNRECOGNIZED : result;
  }
  public static void setTypeValue2(UserPrefs instance, int value) {
    instance.setTypeValue(value);
  }

  private void setTypeValue(int value) {
      type_ = value;
  }

  private void setType(UserType value) {
    type_ = value.getNumber();

  }

  private void clearType() {

    type_ = 0;
  }

  public static UserPrefs parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserPrefs parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserPrefs parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserPrefs parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserPrefs parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static UserPrefs parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static UserPrefs parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserPrefs parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserPrefs parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static UserPrefs parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static UserPrefs parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static UserPrefs parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static UserPrefsBuilder newBuilder() {
    return (UserPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
  }
  public static UserPrefsBuilder newBuilder(UserPrefs prototype) {
    return (UserPrefsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
  }


  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1)
  {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new UserPrefs();
      }
      case NEW_BUILDER: {
        return new UserPrefsBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
            "id_",
            "avatarUrl_",
            "thumbnailUrl_",
            "facebookId_",
            "friendCount_",
            "name_",
            "showAds_",
            "type_",
        };
        String info =
            "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004" +
            "\u0208\u0005\u0004\u0006\u0208\u0007\u0007\b\f";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<UserPrefs> parser = PARSER;
        if (parser == null) {
          synchronized (UserPrefs.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      UserPrefs>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final UserPrefs DEFAULT_INSTANCE;
  static {
    UserPrefs defaultInstance = new UserPrefs();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      UserPrefs.class, defaultInstance);
  }

  public static UserPrefs getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static UserPrefs defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<UserPrefs> PARSER;

  public static Parser<UserPrefs> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

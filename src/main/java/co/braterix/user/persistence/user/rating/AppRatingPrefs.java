package co.braterix.user.persistence.user.rating;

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

import app.rating2.AppRatingPrefsBuilder;

public final class AppRatingPrefs extends
        GeneratedMessageLite<AppRatingPrefs, AppRatingPrefsBuilder> implements
        MessageLiteOrBuilder {
    private AppRatingPrefs() {
    }
    public static final int APP_RATED_FIELD_NUMBER = 1;
    private boolean appRated_;
    /**
     * <pre>
     * Has the user already rated the app?
     * </pre>
     */
    public boolean getAppRated() {
        return appRated_;
    }
    /**
     * <pre>
     * Has the user already rated the app?
     * </pre>
     */
    private void setAppRated(boolean value) {

        appRated_ = value;
    }
    private void clearAppRated() {

        appRated_ = false;
    }

    public static AppRatingPrefs parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AppRatingPrefs parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppRatingPrefs parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AppRatingPrefs parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppRatingPrefs parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static AppRatingPrefs parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppRatingPrefs parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AppRatingPrefs parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppRatingPrefs parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AppRatingPrefs parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppRatingPrefs parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static AppRatingPrefs parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AppRatingPrefsBuilder newBuilder() {
        return (AppRatingPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static AppRatingPrefsBuilder newBuilder(AppRatingPrefs prototype) {
        return (AppRatingPrefsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AppRatingPrefs();
            }
            case NEW_BUILDER: {
                return new AppRatingPrefsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "appRated_",
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AppRatingPrefs> parser = PARSER;
                if (parser == null) {
                    synchronized (AppRatingPrefs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<AppRatingPrefs>(DEFAULT_INSTANCE);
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


    private static final AppRatingPrefs DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new AppRatingPrefs();
        GeneratedMessageLite.registerDefaultInstance(
                AppRatingPrefs.class, DEFAULT_INSTANCE);
    }

    public static AppRatingPrefs getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AppRatingPrefs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AppRatingPrefs> PARSER;

    public static Parser<AppRatingPrefs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void assignAppRated(
            AppRatingPrefs instance, boolean value
    ) {
        instance.setAppRated(value);
    }

}

package co.braterix.user.persistence.user.settings;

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

import settings.SettingsPrefsBuilder;

public final class SettingsPrefs extends
        GeneratedMessageLite<SettingsPrefs, SettingsPrefsBuilder> implements
        MessageLiteOrBuilder {
    private SettingsPrefs() {
    }
    public static final int SOUNDS_ENABLED_FIELD_NUMBER = 1;
    private boolean soundsEnabled_;
    /**
     * <pre>
     * Are sounds in the app enabled?
     * </pre>
     */
    public boolean getSoundsEnabled() {
        return soundsEnabled_;
    }
    /**
     * <pre>
     * Are sounds in the app enabled?
     * </pre>
     */
    private void setSoundsEnabled(boolean value) {

        soundsEnabled_ = value;
    }
    private void clearSoundsEnabled() {

        soundsEnabled_ = false;
    }

    public static SettingsPrefs parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SettingsPrefs parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SettingsPrefs parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SettingsPrefs parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SettingsPrefs parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static SettingsPrefs parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SettingsPrefs parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SettingsPrefs parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SettingsPrefs parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SettingsPrefs parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SettingsPrefs parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static SettingsPrefs parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SettingsPrefsBuilder newBuilder() {
        return (SettingsPrefsBuilder) DEFAULT_INSTANCE.createBuilder();
    }
    public static SettingsPrefsBuilder newBuilder(SettingsPrefs prototype) {
        return (SettingsPrefsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SettingsPrefs();
            }
            case NEW_BUILDER: {
                return new SettingsPrefsBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "soundsEnabled_",
                };
                String info =
                    "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<SettingsPrefs> parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsPrefs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                new GeneratedMessageLite.DefaultInstanceBasedParser<SettingsPrefs>(DEFAULT_INSTANCE);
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


    private static final SettingsPrefs DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new SettingsPrefs();
        GeneratedMessageLite.registerDefaultInstance(
                SettingsPrefs.class, DEFAULT_INSTANCE);
    }

    public static SettingsPrefs getSharedInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SettingsPrefs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<SettingsPrefs> PARSER;

    public static Parser<SettingsPrefs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void assignSoundsEnabled(
            SettingsPrefs instance, boolean value
    ) {
        instance.setSoundsEnabled(value);
    }

}

/*
 * Reports whether a single MRAID feature is supported. It renders the feature name with the
 * enabled flag either as a query parameter or as a JSON-style fragment.
 */
package com.ixridor.sdk.mraid.properties;

import com.ixridor.sdk.network.mraid.properties.MraidBaseProperty;

public class MraidSupportsProperty extends MraidBaseProperty {

    public enum Type {
        TEL(0),
        SMS(1),
        STORE_PICTURE(2),
        CALENDAR(3),
        VIDEO(4),
        VIEWABLE_PERCENTAGE(5);

        private int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps each constant to its MRAID feature name, and VIDEO maps to inlineVideo. Switching
         * on a null type throws NullPointerException.
         */
        public static String printType(Type type) {
            switch (type) {
                case TEL:
                    return "tel";
                case SMS:
                    return "sms";
                case STORE_PICTURE:
                    return "storePicture";
                case CALENDAR:
                    return "calendar";
                case VIDEO:
                    return "inlineVideo";
                case VIEWABLE_PERCENTAGE:
                    return "viewablePercentage";
                default:
                    return null;
            }
        }
    }

    public final Type type;

    public final boolean enabled;

    public MraidSupportsProperty(Type type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }

    @Override
    public final String getName() {
        return Type.printType(type);
    }

    @Override
    public final String toQueryParam() {
        // Example: new MraidSupportsProperty(Type.SMS, true) gives sms=true here, and sms:true,
        // with no space, from toJson.
        return Type.printType(type) + "=" + enabled;
    }

    @Override
    public final String toJson() {
        return Type.printType(type) + ":" + enabled;
    }
}

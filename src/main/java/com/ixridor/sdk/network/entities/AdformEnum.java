package com.ixridor.sdk.network.entities;

/**
 * The ad SDK's enumerations: where an ad is placed, its MRAID state, how it animates, expands and
 * is oriented, and which video player shows it.
 */
public final class AdformEnum {

    private AdformEnum() {
    }

    /** Where the ad sits: in the page or over it. */
    public enum PlacementType {
        UNKNOWN,
        INLINE,
        INTERSTITIAL;

        /**
         * The MRAID placement type string: "inline" or "interstitial"; an unknown or missing type
         * gives "".
         */
        public static String getPlacementString(PlacementType type) {
            if (type == INLINE) {
                return "inline";
            }
            if (type == INTERSTITIAL) {
                return "interstitial";
            }
            return "";
        }
    }

    /** The MRAID state of an ad container; UNDEFINED means no state is forced. */
    public enum State {
        UNDEFINED,
        DEFAULT,
        EXPANDED,
        RESIZED,
        HIDDEN
    }

    /** How an expanded or interstitial ad appears; the value travels in intents. */
    public enum AnimationType {
        NO_ANIMATION(0),
        FADE(1),
        SLIDE(2);

        private final int value;

        AnimationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with this value, or fallback when none has it. */
        public static AnimationType parseType(int value, AnimationType fallback) {
            for (AnimationType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return fallback;
        }
    }

    /** How an ad expands: in its own view, or into a second part; the value travels in intents. */
    public enum ExpandType {
        ONE_PART(1),
        TWO_PART(2);

        private final int value;

        ExpandType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type with this value; an unknown or missing value (-1) gives ONE_PART. */
        public static ExpandType parseType(int value) {
            return value == TWO_PART.value ? TWO_PART : ONE_PART;
        }
    }

    /** The orientation the screen is in. */
    public enum OrientationType {
        PORTRAIT,
        LANDSCAPE
    }

    /** The orientation an MRAID ad asks for with forceOrientation. */
    public enum ForcedOrientation {
        PORTRAIT,
        LANDSCAPE,
        NONE,
        UNKNOWN;

        /** "portrait", "landscape" or "none"; anything else, or no value, gives UNKNOWN. */
        public static ForcedOrientation parseType(String value) {
            if ("portrait".equals(value)) {
                return PORTRAIT;
            }
            if ("landscape".equals(value)) {
                return LANDSCAPE;
            }
            if ("none".equals(value)) {
                return NONE;
            }
            return UNKNOWN;
        }
    }

    /** The kind of ad a request asks for. */
    public enum BannerType {
        BANNER
    }

    /** The controls shown over a video ad. */
    public enum VideoPlayerSkinType {
        DEFAULT,
        MINIMAL
    }

    /** The player a video is shown in. */
    public enum VideoPlayerType {
        AD_PLAYER
    }
}

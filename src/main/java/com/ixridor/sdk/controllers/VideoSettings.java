/*
 * Video playback settings that can be cloned, serialized or written to a Parcel. clone copies the
 * banner size into a new Dimen rather than sharing it, and the Parcel form is read back by
 * VideoSettingsCreator.
 */
package com.ixridor.sdk.controllers;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixridor.sdk.network.entities.Dimen;

import java.io.Serializable;

public class VideoSettings implements Cloneable, Serializable, Parcelable {
    public boolean closeOnComplete = true;
    public boolean muteOnInit = true;
    // By default close button is hidden
    public CloseButtonShowBehavior closeButtonShowBehavior = CloseButtonShowBehavior.HIDE;

    public Dimen bannerSize;

    @Override
    public final VideoSettings clone() {
        // Builds a new instance instead of calling super.clone, so no CloneNotSupportedException
        // can arise and the result is always a plain VideoSettings.
        VideoSettings settings = new VideoSettings();
        settings.closeButtonShowBehavior = this.closeButtonShowBehavior;
        settings.closeOnComplete = this.closeOnComplete;
        settings.muteOnInit = this.muteOnInit;
        if (this.bannerSize != null) {
            settings.bannerSize = new Dimen(this.bannerSize);
        }
        return settings;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "VideoSettings{" +
                "closeOnComplete=" + closeOnComplete +
                ", muteOnInit=" + muteOnInit +
                ", closeButtonShowBehavior=" + closeButtonShowBehavior +
                ", bannerSize=" + bannerSize +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field order is the wire format: the two booleans as 1 or 0, the behavior's value, a
        // presence flag, then the Dimen only when present. The creator must read them in the same
        // order, and closeButtonShowBehavior must not be null here.
        dest.writeInt(closeOnComplete == true ? 1 : 0);
        dest.writeInt(muteOnInit == true ? 1 : 0);
        dest.writeInt(closeButtonShowBehavior.value);
        dest.writeInt(bannerSize != null ? 1 : 0);
        if (bannerSize != null) {
            dest.writeParcelable(bannerSize, flags);
        }
    }

    public static final Parcelable.Creator<VideoSettings> CREATOR = new VideoSettingsCreator();

    public enum CloseButtonShowBehavior {
        HIDE(0), // Do not show close button
        AFTER_COMPLETE(1), // Show close button only after completion
        ALWAYS(2), // Show close button always
        ;
        int value;

        CloseButtonShowBehavior(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Unknown ids fall into the default branch shared with case 0, so 5, for example, maps to
         * HIDE.
         */
        public static CloseButtonShowBehavior parseType(int id) {
            switch (id) {
                default:
                case 0:
                    return HIDE;
                case 1:
                    return AFTER_COMPLETE;
                case 2:
                    return ALWAYS;
            }
        }
    }
}

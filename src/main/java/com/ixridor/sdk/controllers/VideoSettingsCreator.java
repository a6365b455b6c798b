/*
 * Rebuilds VideoSettings from a Parcel by reading in a fixed order: two int flags where only 1
 * means true, an int for the close-button behavior, then an int presence marker followed by an
 * optional Dimen banner size.
 */
package com.ixridor.sdk.controllers;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixridor.sdk.network.entities.Dimen;

public final class VideoSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        VideoSettings settings = new VideoSettings();
        boolean flag = parcel.readInt() == 1;
        settings.closeOnComplete = flag;
        flag = parcel.readInt() == 1;
        settings.muteOnInit = flag;
        settings.closeButtonShowBehavior = VideoSettings.CloseButtonShowBehavior.parseType(parcel.readInt());
        // Only a marker of 1 reads the Dimen; any other value leaves bannerSize unset. The writer
        // must use this same field order.
        if (parcel.readInt() == 1) {
            ClassLoader loader = Dimen.class.getClassLoader();
            settings.bannerSize = (Dimen) parcel.readParcelable(loader);
        }

        return settings;
    }

    @Override
    public final Object[] newArray(int size) {
        return new VideoSettings[size];
    }
}

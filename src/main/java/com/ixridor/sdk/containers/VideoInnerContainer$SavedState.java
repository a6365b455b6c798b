/*
 * View saved state that adds optional text after the standard View state, writing an int flag of 1
 * first when the text exists.
 */
package com.ixridor.sdk.containers;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class VideoInnerContainer$SavedState extends View.BaseSavedState
{
    public static final Parcelable.Creator<VideoInnerContainer$SavedState> CREATOR;
    public String text;

    static {
        // Type 0 makes the shared creator rebuild this class from a Parcel.
        CREATOR = (Parcelable.Creator)new SavedStateCreator(0);
    }

    public VideoInnerContainer$SavedState(final Parcelable superState) {
        super(superState);
    }

    public VideoInnerContainer$SavedState(final Parcel parcel) {
        super(parcel);
        // Must read in the order writeToParcel writes: parent state, flag, then text.
        if (parcel.readInt() == 1) {
            this.text = parcel.readString();
        }
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt((this.text != null) ? 1 : 0);
        if (this.text != null) {
            parcel.writeString(this.text);
        }
    }
}

/*
 * One Parcelable.Creator shared by two saved-state classes and chosen by type: 0 builds
 * VideoInnerContainer$SavedState objects and arrays, and any other value builds
 * BaseCoreContainer$SavedState.
 */
package com.ixridor.sdk.containers;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator
{
    public final int type;

    public SavedStateCreator(final int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Types other than 0, such as the 1 used by BaseCoreContainer$SavedState, fall to the
        // default branch.
        switch (this.type) {
            default: {
                return new BaseCoreContainer$SavedState(parcel);
            }
            case 0: {
                return new VideoInnerContainer$SavedState(parcel);
            }
        }
    }

    @Override
    public final Object[] newArray(final int n) {
        switch (this.type) {
            default: {
                return new BaseCoreContainer$SavedState[n];
            }
            case 0: {
                return new VideoInnerContainer$SavedState[n];
            }
        }
    }
}

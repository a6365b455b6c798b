/*
 * Parcelable saved state that holds a parent state, an optional advertising controller and
 * optional text. EMPTY_STATE marks "no parent state": the Parcel constructor turns a null parent
 * into it, and the Parcelable constructor turns it back into null. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.ixridor.sdk.containers;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RelativeLayout;

import com.ixridor.sdk.controllers.AdvertisingParameterController;

public class BaseCoreContainer$SavedState implements Parcelable
{
    public static final BaseCoreContainer$SavedState EMPTY_STATE;
    public static final Parcelable.Creator<BaseCoreContainer$SavedState> CREATOR;
    public final Parcelable superState;
    public AdvertisingParameterController advertisingController;
    public String text;

    static {
        // An anonymous subclass instance, compared only by identity.
        EMPTY_STATE = new BaseCoreContainer$SavedState() {};
        // Type 1 makes the shared creator rebuild this class.
        CREATOR = (Parcelable.Creator)new SavedStateCreator(1);
    }

    public BaseCoreContainer$SavedState() {
        this.superState = null;
    }

    public BaseCoreContainer$SavedState(final Parcelable parcelable) {
        Parcelable superState = null;
        // Any other Parcelable, including null, is kept as given.
        if (parcelable != BaseCoreContainer$SavedState.EMPTY_STATE) {
            superState = parcelable;
        }
        this.superState = superState;
    }

    public BaseCoreContainer$SavedState(final Parcel parcel) {
        Parcelable superState;
        if ((superState = parcel.readParcelable(RelativeLayout.class.getClassLoader())) == null) {
            superState = BaseCoreContainer$SavedState.EMPTY_STATE;
        }
        this.superState = superState;
        // Each optional field is preceded by an int flag that is 1 when the field is present; the
        // writer emits the flag even when the field is absent.
        if (parcel.readInt() == 1) {
            this.advertisingController = (AdvertisingParameterController)parcel.readSerializable();
        }
        if (parcel.readInt() == 1) {
            this.text = parcel.readString();
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeParcelable(this.superState, n);
        parcel.writeInt((this.advertisingController != null) ? 1 : 0);
        if (this.advertisingController != null) {
            parcel.writeSerializable(this.advertisingController);
        }
        parcel.writeInt((this.text == null) ? 0 : 1);
        if (this.text != null) {
            parcel.writeString(this.text);
        }
    }
}

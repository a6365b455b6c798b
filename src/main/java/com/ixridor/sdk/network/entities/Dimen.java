/*
 * Mutable, serializable and parcelable integer width-height pair. equals compares both ints and
 * requires the exact same class. The parcel format is two ints, width then height, and CREATOR
 * reads them back in that same order.
 */
package com.ixridor.sdk.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Dimen implements Parcelable, Serializable {

    public int width;
    public int height;

    public Dimen(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Leaves both sides at 0.
     */
    public Dimen() {
        // Default empty constr
    }

    /**
     * Copies both fields, so later changes to the source do not affect this copy; a null argument
     * throws.
     */
    public Dimen(Dimen dimen) {
        width = dimen.width;
        height = dimen.height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass comparison means an instance of a subclass never equals a plain Dimen, even
        // with the same values.
        if (o == null || getClass() != o.getClass())
            return false;

        Dimen dimen = (Dimen) o;

        if (width != dimen.width)
            return false;
        if (height != dimen.height)
            return false;

        return true;
    }

    @Override
    public String toString() {
        return "Dimen(" + width + ", " + height + ")";
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in CREATOR, or width and height swap on
        // restore.
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<Dimen> CREATOR = new Creator<Dimen>() {
        @Override
        public Dimen createFromParcel(Parcel source) {
            int xx = source.readInt();
            int y = source.readInt();
            return new Dimen(xx, y);
        }

        @Override
        public Dimen[] newArray(int size) {
            return new Dimen[size];
        }
    };
}

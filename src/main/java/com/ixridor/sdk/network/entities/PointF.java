/*
 * Mutable, serializable and parcelable pair of float coordinates. equals compares with
 * Float.compare, and hashCode follows the same bit-level view of the two floats. The parcel holds
 * two floats, x then y, and CREATOR reads them back in that order.
 */
package com.ixridor.sdk.network.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A PointF holds two float coordinates.
 */
public class PointF implements Parcelable, Serializable {

    /**
     * The X coordinate of the point.
     */
    public float x;

    /**
     * The Y coordinate of the point.
     */
    public float y;

    public PointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public PointF() {
        // Default empty constr
    }

    /**
     * Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f distinct, unlike the ==
     * operator.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        PointF pointF = (PointF) o;

        if (Float.compare(pointF.x, x) != 0)
            return false;
        if (Float.compare(pointF.y, y) != 0)
            return false;

        return true;
    }
    @Override
    public String toString() {
        return "PointF(" + x + ", " + y + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CREATOR must read x before y to match this order.
        dest.writeFloat(x);
        dest.writeFloat(y);
    }
    /**
     * Since -0.0f != +0.0f is false, both zeros hash to 0. This is allowed even though equals
     * treats them as unequal, because unequal objects may share a hash. Other values use their
     * canonical float bits combined with factor 31 and int overflow.
     */
    @Override
    public int hashCode() {
        int result = (x != +0.0f ? Float.floatToIntBits(x) : 0);
        result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
        return result;
    }
    public static final Creator<PointF> CREATOR = new Creator<PointF>() {
        @Override
        public PointF createFromParcel(Parcel source) {
            float xx = source.readFloat();
            float y = source.readFloat();
            return new PointF(xx, y);
        }

        @Override
        public PointF[] newArray(int size) {
            return new PointF[size];
        }
    };

}

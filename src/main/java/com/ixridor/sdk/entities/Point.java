/*
 * Mutable integer x/y pair that can be sent through Android Parcels and Java serialization.
 * writeToParcel writes x then y, and CREATOR reads them back in that same order, so the two must
 * change together. equals and hashCode both use exactly these two fields.
 */
package com.ixridor.sdk.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Point implements Parcelable, Serializable {

    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel source) {
            int x = source.readInt();
            int y = source.readInt();
            return new Point(x, y);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };

    public int x;

    public int y;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Point(Point point) {
        this.x = point.x;
        this.y = point.y;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass, an instance of a subclass never equals a plain Point.
        if (o == null || getClass() != o.getClass()) return false;

        Point point = (Point) o;

        if (x != point.x) return false;
        if (y != point.y) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = x;
        // Example: Point(1, 2) hashes to 31 * 1 + 2 = 33.
        result = 31 * result + y;
        return result;
    }

    @Override
    public final String toString() {
        return "Point(" + x + ", " + y + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
    }
}

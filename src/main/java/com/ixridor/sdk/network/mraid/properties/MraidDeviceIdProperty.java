/*
 * Device-ID property named "aid" with an enabled flag. It renders as a query pair or a JSON
 * fragment and travels through Android parcels. The parcel constructor and writeToParcel share one
 * format: a presence flag, the optional string, then the enabled flag. CREATOR rebuilds instances
 * through that constructor, so the two methods must change together.
 */
package com.ixridor.sdk.network.mraid.properties;

import app.billing.StringUtils;

import android.os.Parcel;
import android.os.Parcelable;

public class MraidDeviceIdProperty extends MraidBaseProperty implements Parcelable {

    /**
     * May be null; toJson then writes a JSON null.
     */
    public String deviceId;
    /**
     * enabled is written to the parcel, so a restored instance keeps the parceled value.
     */
    public boolean enabled = true;

    public MraidDeviceIdProperty(String deviceId, boolean enabled) {
        this.deviceId = deviceId;
        this.enabled = enabled;
    }

    /**
     * Reads the layout that writeToParcel produces: a presence flag of 1 or 0, then the string
     * only when the flag is 1, then the enabled flag as 1 or 0.
     */
    public MraidDeviceIdProperty(Parcel restoredDeviceId) {
        // Any int other than 1 counts as absent, leaving deviceId null.
        boolean wasDeviceIdSet = (restoredDeviceId.readInt() == 1);
        if (wasDeviceIdSet) {
            this.deviceId = restoredDeviceId.readString();
        }
        this.enabled = (restoredDeviceId.readInt() == 1);
    }

    @Override
    public String getName() {
        return "aid";
    }

    @Override
    public String toQueryParam() {
        // The ID is concatenated without encoding, so a null ID produces the text "aid=null".
        return "aid=" + deviceId;
    }

    @Override
    public String toJson() {
        StringBuilder deviceIdJson = new StringBuilder("\"aid\":");
        String content = "null";
        if (deviceId != null) {
            // The ID goes between double quotes as given, so "abc" renders as "aid":"abc".
            content = StringUtils.appendTwoStrings("\"", deviceId, "\"");
        }
        deviceIdJson.append(content);
        return deviceIdJson.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence flag lets a null ID round-trip, since the string is written only when the
        // ID exists.
        boolean isDeviceIdPresent = deviceId != null;
        dest.writeInt(isDeviceIdPresent ? 1 : 0);
        if (isDeviceIdPresent) {
            dest.writeString(deviceId);
        }
        dest.writeInt(enabled ? 1 : 0);
    }

    /**
     * Delegates to the parcel constructor, which reads fields in the order writeToParcel wrote
     * them.
     */
    public static final Parcelable.Creator<MraidDeviceIdProperty> CREATOR = new Parcelable.Creator<MraidDeviceIdProperty>() {
        @Override
        public MraidDeviceIdProperty createFromParcel(Parcel restoredDeviceId) {
            MraidDeviceIdProperty id = new MraidDeviceIdProperty(restoredDeviceId);
            return id;
        }

        @Override
        public MraidDeviceIdProperty[] newArray(int size) {
            return new MraidDeviceIdProperty[size];
        }
    };
}

/*
 * Builder that fills the bundle id, device make, device model and OS version strings of an
 * InitializationDeviceInfo message, one setter per field. Each setter calls copyOnWrite before
 * writing through this.instance, which the constructor seeds with the message's DEFAULT_INSTANCE
 * so the casts hold.
 */
package app.gateway;

import com.google.protobuf.f5_2;

import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;

public final class InitializationDeviceInfoBuilder extends com.google.protobuf.y2_2 implements f5_2 {
    public InitializationDeviceInfoBuilder() {
        super(InitializationRequestOuterClass$InitializationDeviceInfo.DEFAULT_INSTANCE);
    }

    /**
     * Strings pass through unchanged; no trimming or validation happens in this builder.
     */
    public final void setBundleId2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setBundleId(value);
    }

    public final void setDeviceMake2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setDeviceMake(value);
    }

    public final void setDeviceModel2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setDeviceModel(value);
    }

    public final void setOsVersion2(String value) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationDeviceInfo) this.instance).setOsVersion(value);
    }
}

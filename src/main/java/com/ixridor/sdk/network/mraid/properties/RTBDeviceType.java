/*
 * Sets "devicetype" to "5" when DeviceUtils.isTablet says tablet, otherwise "4".
 */
package com.ixridor.sdk.network.mraid.properties;

import android.content.Context;

import device.DeviceUtils;

public class RTBDeviceType extends SimpleMraidProperty2 {
    public RTBDeviceType(Context context) {
        super("devicetype", String.valueOf(DeviceUtils.isTablet(context) ? 5 : 4), true, true);
    }
}

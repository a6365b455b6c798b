/*
 * Passes the name "ifa", the given ID and two fixed flags to SimpleMraidProperty2.
 */
package com.ixridor.sdk.network.mraid.properties;

public class RTBAdvertisingProperty extends SimpleMraidProperty2 {

    public RTBAdvertisingProperty(String advertisingId) {
        super("ifa", advertisingId, false, true);
    }
}

/*
 * Lets protobuf's enum checks ask whether an int is a known ConnectionType, through one shared
 * INSTANCE.
 */
package app.gateway;

import com.google.protobuf.Internal$EnumVerifier;

import gateway.v1.DynamicDeviceInfoOuterClass$ConnectionType;

public final class ConnectionTypeVerifier implements Internal$EnumVerifier {
    public static final ConnectionTypeVerifier INSTANCE = new ConnectionTypeVerifier();

    @Override // com.google.protobuf.Internal$EnumVerifier
    public final boolean isInRange(int number) {
        // True only when forNumber finds a constant; numbers it does not recognise give null and
        // so false.
        return DynamicDeviceInfoOuterClass$ConnectionType.forNumber(number) != null;
    }
}

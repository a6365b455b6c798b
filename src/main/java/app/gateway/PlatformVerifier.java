/*
 * Reports whether a number maps to a ClientInfo Platform constant; forNumber returning null for an
 * unmapped number yields false.
 */
package app.gateway;

import com.google.protobuf.q3_2;

import gateway.v1.ClientInfoOuterClass$Platform;

public final class PlatformVerifier implements q3_2 {
    public static final PlatformVerifier INSTANCE = new PlatformVerifier();

    @Override
    public final boolean isInRange(int number) {
        return ClientInfoOuterClass$Platform.forNumber(number) != null;
    }
}

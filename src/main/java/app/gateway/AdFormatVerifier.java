/*
 * Tells protobuf parsing whether a wire number names a known ad format by checking that forNumber
 * finds a constant for it.
 */
package app.gateway;

import com.google.protobuf.Internal$EnumVerifier;

import gateway.v1.InitializationResponseOuterClass$AdFormat;

public final class AdFormatVerifier implements Internal$EnumVerifier {
    public static final AdFormatVerifier INSTANCE = new AdFormatVerifier();

    @Override
    public final boolean isInRange(int i) {
        return InitializationResponseOuterClass$AdFormat.forNumber(i) != null;
    }
}

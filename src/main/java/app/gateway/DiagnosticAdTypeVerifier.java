/*
 * Tells protobuf parsing whether a wire number names a known diagnostic ad type; it is true
 * exactly when forNumber returns a constant.
 */
package app.gateway;

import com.google.protobuf.Internal$EnumVerifier;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticAdType;

public final class DiagnosticAdTypeVerifier implements Internal$EnumVerifier {
    public static final DiagnosticAdTypeVerifier INSTANCE = new DiagnosticAdTypeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return DiagnosticEventRequestOuterClass$DiagnosticAdType.forNumber(i) != null;
    }
}

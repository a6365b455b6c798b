/*
 * Checks whether an int is a known DiagnosticTagType, using one shared INSTANCE of protobuf lite's
 * enum verifier interface.
 */
package app.gateway;

import com.google.protobuf.Internal$EnumVerifier;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticTagType;

public final class DiagnosticTagTypeVerifier implements Internal$EnumVerifier {
    public static final DiagnosticTagTypeVerifier INSTANCE = new DiagnosticTagTypeVerifier();

    @Override // com.google.protobuf.Internal$EnumVerifier
    public final boolean isInRange(int number) {
        // A null from forNumber marks an unrecognised number, so only numbers that map to a
        // constant pass.
        return DiagnosticEventRequestOuterClass$DiagnosticTagType.forNumber(number) != null;
    }
}

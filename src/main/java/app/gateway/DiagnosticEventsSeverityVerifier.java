/*
 * Checks int values against the DiagnosticEventsSeverity enum, through a single shared INSTANCE
 * that implements protobuf lite's enum verifier interface.
 */
package app.gateway;

import com.google.protobuf.Internal$EnumVerifier;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventsSeverity;

public final class DiagnosticEventsSeverityVerifier implements Internal$EnumVerifier {
    public static final DiagnosticEventsSeverityVerifier INSTANCE = new DiagnosticEventsSeverityVerifier();

    @Override // com.google.protobuf.Internal$EnumVerifier
    public final boolean isInRange(int number) {
        // In range means forNumber returned a constant; any number without one, such as a newer
        // value, yields false.
        return DiagnosticEventRequestOuterClass$DiagnosticEventsSeverity.forNumber(number) != null;
    }
}

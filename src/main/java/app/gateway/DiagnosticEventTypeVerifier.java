/*
 * Answers whether an int matches a known DiagnosticEventType, through one shared INSTANCE that
 * protobuf lite enum checks can use.
 */
package app.gateway;

import com.google.protobuf.Internal$EnumVerifier;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventType;

public final class DiagnosticEventTypeVerifier implements Internal$EnumVerifier {
    public static final DiagnosticEventTypeVerifier INSTANCE = new DiagnosticEventTypeVerifier();

    @Override // com.google.protobuf.Internal$EnumVerifier
    public final boolean isInRange(int number) {
        // forNumber returns null for an unknown number, so the result is false exactly in that
        // case.
        return DiagnosticEventRequestOuterClass$DiagnosticEventType.forNumber(number) != null;
    }
}

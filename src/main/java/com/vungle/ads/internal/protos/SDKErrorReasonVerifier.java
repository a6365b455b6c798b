/*
 * Lets protobuf accept an int as an SDK error reason only when Reason.forNumber finds a constant
 * for it.
 */
package com.vungle.ads.internal.protos;

import com.google.protobuf.Internal;

public final class SDKErrorReasonVerifier implements Internal.EnumVerifier {

    private SDKErrorReasonVerifier() {
    }

    static final Internal.EnumVerifier INSTANCE = new SDKErrorReasonVerifier();

    @Override
    public boolean isInRange(int number) {
        return Sdk$SDKError.Reason.forNumber(number) != null;
    }
}

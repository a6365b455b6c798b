package app.gateway;

import com.google.protobuf.Internal$EnumVerifier;

import gateway.v1.TransactionEventRequestOuterClass$StoreType;

/**
 * Lets the protobuf runtime check a wire number against StoreType.
 */
public final class StoreTypeVerifier implements Internal$EnumVerifier {
    public static final StoreTypeVerifier INSTANCE = new StoreTypeVerifier();

    @Override // com.google.protobuf.Internal$EnumVerifier
    public final boolean isInRange(int number) {
        // False for any number forNumber does not map.
        return TransactionEventRequestOuterClass$StoreType.forNumber(number) != null;
    }
}

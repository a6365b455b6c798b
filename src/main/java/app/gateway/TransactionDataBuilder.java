/*
 * Builds a TransactionData message. It implements TransactionDataOrBuilder, so it can be held
 * through that interface. Each setter calls copyOnWrite and then fills one field: an event id as
 * bytes, product and product id strings, a Timestamp, transaction and transaction id strings, and
 * a TransactionState. Setters may be called in any order, and a repeated call replaces the earlier
 * value.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.Timestamp;

import gateway.v1.TransactionEventRequestOuterClass$TransactionData;
import gateway.v1.TransactionEventRequestOuterClass$TransactionState;

public final class TransactionDataBuilder extends GeneratedMessageLite$Builder implements TransactionDataOrBuilder {
    public TransactionDataBuilder() {
        super(TransactionEventRequestOuterClass$TransactionData.DEFAULT_INSTANCE);
    }

    public final void setEventId2(ByteString byteString) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setEventId(byteString);
    }

    /**
     * Product and productId are separate fields, as are transaction and transactionId; setting one
     * leaves the other untouched.
     */
    public final void setProduct2(String str) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setProduct(str);
    }

    public final void setProductId2(String str) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setProductId(str);
    }

    /**
     * Stores the given Timestamp message as it is, with no conversion or check against the clock.
     */
    public final void setTimestamp2(Timestamp timestamp) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setTimestamp(timestamp);
    }

    public final void setTransaction2(String str) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setTransaction(str);
    }

    public final void setTransactionId2(String str) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setTransactionId(str);
    }

    public final void setTransactionState2(TransactionEventRequestOuterClass$TransactionState transactionEventRequestOuterClass$TransactionState) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionData) this.instance).setTransactionState(transactionEventRequestOuterClass$TransactionState);
    }
}

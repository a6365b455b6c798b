/*
 * Builds a TransactionEventRequest from the app store type, static and dynamic device info, and a
 * repeated list of TransactionData entries. The methods that change the message call copyOnWrite
 * before writing to the wrapped instance, while getTransactionData reads without copying. Entries
 * can only be added in bulk, and there is no method here for removing or replacing one.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;
import gateway.v1.TransactionEventRequestOuterClass$StoreType;
import gateway.v1.TransactionEventRequestOuterClass$TransactionEventRequest;

import java.util.Collections;
import java.util.List;

public final class TransactionEventRequestBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public TransactionEventRequestBuilder() {
        super(TransactionEventRequestOuterClass$TransactionEventRequest.DEFAULT_INSTANCE);
    }

    public final void addAllTransactionData2(Iterable iterable) {
        // Appends every element of the iterable after any entries already present, so calling it
        // twice with the same items adds them twice.
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).addAllTransactionData(iterable);
    }

    public final List getTransactionData() {
        // Wraps the list as read-only, so callers cannot add or remove through it and must go
        // through addAllTransactionData2.
        return Collections.unmodifiableList(((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).getTransactionDataList());
    }

    public final void setAppStore2(TransactionEventRequestOuterClass$StoreType storeType) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).setAppStore(storeType);
    }

    public final void setDynamicDeviceInfo3(DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfoOuterClass$DynamicDeviceInfo) {
        // Replaces any dynamic device info set before rather than merging the two field by field;
        // setStaticDeviceInfo3 works the same way.
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).setDynamicDeviceInfo(dynamicDeviceInfoOuterClass$DynamicDeviceInfo);
    }

    public final void setStaticDeviceInfo3(StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfoOuterClass$StaticDeviceInfo) {
        copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).setStaticDeviceInfo(staticDeviceInfoOuterClass$StaticDeviceInfo);
    }
}

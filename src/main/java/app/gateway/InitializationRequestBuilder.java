/*
 * Assembles an initialization request field by field: each setter calls copyOnWrite and then
 * writes one field of the request held in this.instance. The fields are independent, so setters
 * may run in any order, and a second call to the same setter replaces the earlier value. Client
 * info and device info arrive as finished messages and are stored whole rather than built up here.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationDeviceInfo;
import gateway.v1.InitializationRequestOuterClass$InitializationRequest;

public final class InitializationRequestBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public InitializationRequestBuilder() {
        super(InitializationRequestOuterClass$InitializationRequest.DEFAULT_INSTANCE);
    }

    public final void setAnalyticsUserId(String str) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAnalyticsUserId(str);
    }

    /**
     * The auid has separate setters for the bytes form and the text form, and each passes its
     * argument to its own request method; how the request stores the two is decided by the message
     * class.
     */
    public final void setAuid(ByteString byteString) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAuid(byteString);
    }

    public final void setAuidString(String str) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setAuidString(str);
    }

    public final void setCache(ByteString byteString) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setCache(byteString);
    }

    /**
     * Takes a built client info message; further use of the builder that produced it copies before
     * writing, so later changes there do not reach this request.
     */
    public final void setClientInfo(ClientInfoOuterClass$ClientInfo clientInfo) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setClientInfo(clientInfo);
    }

    public final void setDeviceInfo(InitializationRequestOuterClass$InitializationDeviceInfo deviceInfo) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setDeviceInfo(deviceInfo);
    }

    public final void setIdfi(String str) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setIdfi(str);
    }

    /**
     * Takes a primitive boolean, so unlike the object-typed setters here it cannot be passed null.
     */
    public final void setIsFirstInit(boolean z) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setIsFirstInit(z);
    }

    public final void setLegacyFlowUserConsent(String str) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setLegacyFlowUserConsent(str);
    }

    public final void setPrivacy(ByteString byteString) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setPrivacy(byteString);
    }

    public final void setSessionId(ByteString byteString) {
        copyOnWrite();
        ((InitializationRequestOuterClass$InitializationRequest) this.instance).setSessionId(byteString);
    }
}

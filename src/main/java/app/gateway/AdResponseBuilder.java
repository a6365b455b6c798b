/*
 * Builds an AdResponse message one field at a time. Each setter first calls copyOnWrite and then
 * passes its argument to the setter of the same name on the wrapped message in instance. The
 * setters may be called in any order and any subset of them may be used. Calling the same setter
 * again replaces the earlier value, and the finished message comes from the inherited builder
 * methods.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdResponseOuterClass$AdResponse;
import gateway.v1.ErrorOuterClass$Error;
import gateway.v1.WebviewConfiguration$WebViewConfiguration;

public final class AdResponseBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public AdResponseBuilder() {
        // Starts from the message type's shared default instance, so any field whose setter is
        // never called keeps that instance's value.
        super(AdResponseOuterClass$AdResponse.DEFAULT_INSTANCE);
    }

    public final void setAdData2(ByteString byteString) {
        // copyOnWrite has to run before every write; without it an edit could reach a message
        // already returned by build().
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdData(byteString);
    }

    public final void setAdDataRefreshToken3(ByteString byteString) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdDataRefreshToken(byteString);
    }

    public final void setAdDataVersion2(int version) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setAdDataVersion(version);
    }

    public final void setError2(ErrorOuterClass$Error errorOuterClass$Error) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setError(errorOuterClass$Error);
    }

    public final void setImpressionConfiguration2(ByteString byteString) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setImpressionConfiguration(byteString);
    }

    public final void setImpressionConfigurationVersion2(int version) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setImpressionConfigurationVersion(version);
    }

    public final void setTrackingToken2(ByteString byteString) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setTrackingToken(byteString);
    }

    public final void setWebviewConfiguration2(WebviewConfiguration$WebViewConfiguration webviewConfiguration$WebViewConfiguration) {
        copyOnWrite();
        ((AdResponseOuterClass$AdResponse) this.instance).setWebviewConfiguration(webviewConfiguration$WebViewConfiguration);
    }
}

/*
 * Builds the initialization response message from its default instance and adds no setters, so
 * only inherited builder methods change it.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.InitializationResponseOuterClass$InitializationResponse;

public final class InitializationResponseBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public InitializationResponseBuilder() {
        super(InitializationResponseOuterClass$InitializationResponse.DEFAULT_INSTANCE);
    }
}

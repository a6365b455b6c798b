/*
 * Marker interface that adds nothing beyond MessageLiteOrBuilder for the consent option builder.
 */
package app.gateway;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DeveloperConsentOptionOrBuilder extends MessageLiteOrBuilder {
}

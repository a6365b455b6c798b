/*
 * Marker interface that adds no members to MessageLiteOrBuilder; TransactionDataBuilder implements
 * it.
 */
package app.gateway;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TransactionDataOrBuilder extends MessageLiteOrBuilder {
}

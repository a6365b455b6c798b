/*
 * Describes map entries with string keys and Placement message values, giving their wire field
 * types and the key and value used when an entry omits one.
 */
package app.gateway;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat$FieldType;

import gateway.v1.InitializationResponseOuterClass$Placement;

public abstract class PlacementMapDefaults {
    public static final MapEntryLite DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat$FieldType.STRING, "", WireFormat$FieldType.MESSAGE, InitializationResponseOuterClass$Placement.getDefaultInstance());
}

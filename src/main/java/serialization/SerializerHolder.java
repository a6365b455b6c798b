/*
 * Carries one Serializer2 reference, fixed at construction and never reassigned.
 */
package serialization;

import serializer.Serializer2;

public final class SerializerHolder {
    public final Serializer2 serializer;
    public SerializerHolder(Serializer2 serializer) {
        this.serializer = serializer;
    }
}

package serialization;

import serializer.Serializer2;

/**
 * Serializer that also exposes the serializers of its children and of its type parameters.
 */
public interface GenericSerializers extends Serializer2 {
    /**
     * Each child and each type parameter has its own serializer in these arrays.
     */
    public abstract Serializer2[] childSerializers();
    public abstract Serializer2[] typeParametersSerializers();
}

/*
 * Declares field-by-field decoding of a structure. Each read names a Descriptor and a field index;
 * readObject and readNested also take a strategy and the previous value. Some primitive reads, and
 * readRecord, which returns a SerialCursor for one element, take an ArrayDescriptor instead.
 * endNode and close are the only members that return nothing.
 */
package app.serial;

import app.defaults.SerializerRegistry;

import descriptors.Descriptor;

import serialization.ArrayDescriptor;

import strategies.Deserializer;
import strategies.Serializer2;

public interface SerialReader {
    Object readObject(Descriptor descriptor, int index, Deserializer strategy, Object old);
    long readLong(Descriptor descriptor, int index);
    float readFloat(Descriptor descriptor, int index);
    SerializerRegistry getSchema();
    void endNode(Descriptor descriptor);
    String readString(Descriptor descriptor, int index);
    short readShort(ArrayDescriptor descriptor, int index);
    int readInt(Descriptor descriptor, int index);
    Object readNested(Descriptor descriptor, int index, Serializer2 strategy, Object old);
    double readDouble(ArrayDescriptor descriptor, int index);
    void close();
    int countItems(Descriptor descriptor);
    boolean readBoolean(Descriptor descriptor, int index);
    char readChar(ArrayDescriptor descriptor, int index);
    SerialCursor readRecord(ArrayDescriptor descriptor, int index);
    byte readByte(ArrayDescriptor descriptor, int index);
}

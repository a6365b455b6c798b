/*
 * Declares field-by-field encoding. Each write names a Descriptor and a field index plus the
 * value, and writeField and writeNested also take a Serializer2 strategy. Argument order is not
 * uniform: writeInt and writeString put the index and value before the descriptor while every
 * other method puts the descriptor first, so callers must follow each signature exactly. getWriter
 * returns a SerialSink for one element.
 */
package app.serial;

import descriptors.Descriptor;

import serialization.ArrayDescriptor;

import strategies.Serializer2;

public interface SerialWriter {
    void writeShort(ArrayDescriptor descriptor, int index, short value);
    void writeInt(int index, int value, Descriptor descriptor);
    void endWrite(Descriptor descriptor);
    void writeBoolean(Descriptor descriptor, int index, boolean value);
    void writeByte(ArrayDescriptor descriptor, int index, byte value);
    void writeString(int index, String value, Descriptor descriptor);
    void writeFloat(Descriptor descriptor, int index, float value);
    void writeChar(ArrayDescriptor descriptor, int index, char value);
    boolean isEmpty(Descriptor descriptor);
    SerialSink getWriter(ArrayDescriptor descriptor, int index);
    void writeNested(Descriptor descriptor, int index, Serializer2 strategy, Object value);
    void writeLong(Descriptor descriptor, int index, long value);
    void writeField(Descriptor descriptor, int index, Serializer2 strategy, Object value);
    void writeDouble(ArrayDescriptor descriptor, int index, double value);
}

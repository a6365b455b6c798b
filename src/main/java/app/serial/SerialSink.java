/*
 * Declares writing one value into serialized output. It has a setter per primitive and for
 * strings, and setValue for a value paired with its Serializer2 strategy. Descriptor-based methods
 * return a SerialWriter or SerialSink for nested content, and getSchema returns the same
 * SerializerRegistry type the readers expose.
 */
package app.serial;

import app.defaults.SerializerRegistry;

import descriptors.Descriptor;

import strategies.Serializer2;

public interface SerialSink {
    void setFloat(float value);
    void setChar(char value);
    void clear();
    void setIndex(int index);
    void setString(String value);
    SerializerRegistry getSchema();
    SerialWriter getChild(Descriptor descriptor);
    void setDouble(double value);
    void setByte(byte value);
    void setField(Descriptor descriptor, int index);
    SerialSink childWriter(Descriptor descriptor);
    void setLong(long value);
    SerialWriter childReader(Descriptor descriptor);
    void flush();
    void setShort(short value);
    void setBoolean(boolean value);
    void setValue(Serializer2 strategy, Object value);
}

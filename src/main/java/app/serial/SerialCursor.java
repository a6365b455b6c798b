/*
 * Declares reading one value from serialized input. It has a getter per primitive plus text, a
 * Deserializer-driven readValue, and Descriptor-based methods that return a nested SerialReader or
 * SerialCursor.
 */
package app.serial;

import app.defaults.SerializerRegistry;

import descriptors.Descriptor;

import strategies.Deserializer;

public interface SerialCursor {
    String getText();
    boolean isValid();
    int countItems2(Descriptor descriptor);
    byte getByte();
    SerializerRegistry getSchema();
    SerialReader readChild(Descriptor descriptor);
    Object readValue(Deserializer strategy);
    int getIndex();
    void reset();
    long getLong();
    SerialCursor getChild(Descriptor descriptor);
    short getShort();
    float getFloat();
    double getDouble();
    boolean hasNext();
    char getChar();
}

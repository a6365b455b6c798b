/*
 * Declares an empty abstract class that adds no state or behaviour.
 */
package app.codec;

public abstract class BaseCodec {}

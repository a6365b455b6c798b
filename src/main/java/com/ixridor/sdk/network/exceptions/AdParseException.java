/*
 * Checked exception type that adds no fields or constructors of its own.
 */
package com.ixridor.sdk.network.exceptions;

public class AdParseException extends Exception {
}

/*
 * Checked exception type with no fields or constructors beyond the default.
 */
package com.ixridor.sdk.network.exceptions;

public class AdParameterException extends Exception {

}

/*
 * Tells protobuf whether an integer is a defined OperativeEventErrorType number, using one shared
 * stateless instance.
 */
package app.gateway;

import com.google.protobuf.Internal$EnumVerifier;

import gateway.v1.OperativeEventRequestOuterClass$OperativeEventErrorType;

/**
 * Accepts only numbers that map to a known {@code OperativeEventErrorType}.
 */
public final class OperativeEventErrorTypeValidator implements Internal$EnumVerifier {
  public static final OperativeEventErrorTypeValidator INSTANCE = new OperativeEventErrorTypeValidator();

  @Override
  public final boolean isInRange(int number) {
    // forNumber returns null for an undefined number, and that null becomes false here.
    return OperativeEventRequestOuterClass$OperativeEventErrorType.forNumber(number) != null;
  }
}

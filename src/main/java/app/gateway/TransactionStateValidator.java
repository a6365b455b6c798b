package app.gateway;

import com.google.protobuf.Internal$EnumVerifier;

import gateway.v1.TransactionEventRequestOuterClass$TransactionState;

/**
 * Accepts only numbers that map to a known {@code TransactionState}.
 */
public final class TransactionStateValidator implements Internal$EnumVerifier {
  public static final TransactionStateValidator INSTANCE = new TransactionStateValidator();

  @Override
  public final boolean isInRange(int number) {
    // forNumber returns null for a number with no defined constant, so unknown values are
    // rejected.
    return TransactionEventRequestOuterClass$TransactionState.forNumber(number) != null;
  }
}

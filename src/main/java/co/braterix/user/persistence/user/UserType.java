package co.braterix.user.persistence.user;

import com.google.protobuf.Internal;

import app.userdata.UserTypeVerifier;

/**
 * Proto enum of the user type stored in {@link UserPrefs}. The numbers follow the order of
 * co.braterix.user.UserType.
 */
public enum UserType implements Internal.EnumLite {
  STRANGER(0),
  HE_INVITED(1),
  I_INVITED(2),
  FRIEND(3),
  UNSPECIFIED(4),
  UNRECOGNIZED(-1);

  public static final int STRANGER_VALUE = 0;
  public static final int HE_INVITED_VALUE = 1;
  public static final int I_INVITED_VALUE = 2;
  public static final int FRIEND_VALUE = 3;
  public static final int UNSPECIFIED_VALUE = 4;

  private final int value;

  UserType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /** Null for a number that has no constant. */
  public static UserType forNumber(int value) {
    switch (value) {
      case 0: return STRANGER;
      case 1: return HE_INVITED;
      case 2: return I_INVITED;
      case 3: return FRIEND;
      case 4: return UNSPECIFIED;
      default: return null;
    }
  }

  public static Internal.EnumVerifier internalGetVerifier() {
    return UserTypeVerifier.INSTANCE;
  }
}

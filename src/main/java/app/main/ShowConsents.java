/*
 * A stateless NavigationEvent used through its single INSTANCE; every ShowConsents compares equal
 * and returns the same fixed hash code.
 */
package app.main;

public final class ShowConsents implements NavigationEvent {
  public static final ShowConsents INSTANCE = new ShowConsents();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ShowConsents)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -1952677175;
  }

  @Override
  public final String toString() {
    return "ShowConsents";
  }
}

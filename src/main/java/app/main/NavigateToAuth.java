/*
 * A stateless NavigationEvent used through its single INSTANCE; every NavigateToAuth compares
 * equal and returns the same fixed hash code.
 */
package app.main;

public final class NavigateToAuth implements NavigationEvent {

  public static final NavigateToAuth INSTANCE = new NavigateToAuth();

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NavigateToAuth)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return -449783833;
  }

  @Override
  public final String toString() {
    return "NavigateToAuth";
  }
}

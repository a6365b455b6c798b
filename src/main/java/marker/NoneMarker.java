/*
 * Every NoneMarker instance equals every other one and returns the same class-based hash code.
 */
package marker;

public final class NoneMarker implements MarkerHolder {
    @Override
    public boolean equals(Object other) {
        return other instanceof NoneMarker;
    }

    @Override
    public int hashCode() {
        return NoneMarker.class.hashCode();
    }
}

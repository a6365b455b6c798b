/*
 * Exposes one shared NoneMarker instance as an interface constant.
 */
package marker;

public interface MarkerHolder {
    public static final NoneMarker INSTANCE = new NoneMarker();
}

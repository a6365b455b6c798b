/*
 * Declares an empty marker interface with no methods to implement.
 */
package app.binding2;

public interface Marker {
}

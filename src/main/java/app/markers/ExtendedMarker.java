/*
 * Adds no members; it marks a subtype of BaseMarker and, through it, of ContractLoader.
 */
package app.markers;

public interface ExtendedMarker extends BaseMarker {
}

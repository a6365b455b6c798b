/*
 * Marker type with no members, for classes to implement as a tag.
 */
package ad.display;

public interface EmptyMarker {
}

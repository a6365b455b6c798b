/*
 * Adds no members to ContractLoader, so any implementer is simply also a ContractLoader.
 */
package app.markers;

public interface BaseMarker extends ContractLoader {
}

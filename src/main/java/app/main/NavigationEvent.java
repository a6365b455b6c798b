/*
 * Marker interface in app.main that extends app.action.NavigationEvent and adds no members.
 */
package app.main;

public interface NavigationEvent extends app.action.NavigationEvent {}

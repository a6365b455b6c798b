package app.main;

import action.UiEvent;

/**
 * Marker for UI events that request navigation; it adds no members.
 */
public interface NavigationEvent extends UiEvent {}

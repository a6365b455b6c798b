package ue;

/**
 * Entry point of the app component through which activities get their retained component.
 */
public interface d {
}

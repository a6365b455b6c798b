package ue;

/**
 * Entry point of the app component through which services get their component.
 */
public interface j_2 {
}

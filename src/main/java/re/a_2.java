package re;

/**
 * Entry point of the app component that fragments read their get-context flag from.
 */
public interface a_2 {
}

package te;

/**
 * Entry point of a fragment component through which the fragment's view-model factory is made
 * (see {@link d}).
 */
public interface b {
}

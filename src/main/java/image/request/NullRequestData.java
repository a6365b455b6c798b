/*
 * Singleton that build() places in a request's data slot when no data was set.
 */
package image.request;

public final class NullRequestData {
    public static final NullRequestData INSTANCE;
    static {
        INSTANCE = new NullRequestData();
    }
    @Override
    public String toString() {
        return "coil.request.NullRequestData";
    }
}

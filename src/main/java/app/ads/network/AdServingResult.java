/*
 * Holds either a value or a NetworkError. Each constructor sets only one field, so the other stays
 * null unless a caller assigns the public field afterwards.
 */
package app.ads.network;

public class AdServingResult {
    public NetworkError error;
    public Object value;

    public AdServingResult(Object obj) {
        this.value = obj;
    }

    public AdServingResult(NetworkError networkError) {
        this.error = networkError;
    }

    public final Object getValue() {
        return this.value;
    }

    public final NetworkError getError() {
        return this.error;
    }
}

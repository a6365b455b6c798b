/*
 * Single-method callback that receives a NetworkError.
 */
package app.ads.network;

public interface ErrorListener {
    void onError(NetworkError networkError);
}

/*
 * Volley error callback for one MoPubRequest: it converts the VolleyError into a MoPubNetworkError
 * and forwards it to the request's MoPub listener.
 */
package ads.network;

import com.mopub.network.MoPubNetworkError;
import com.mopub.network.MoPubRequest;
import com.mopub.network.MoPubResponse;
import com.mopub.volley.Response;
import com.mopub.volley.VolleyError;

public final class MoPubErrorListener implements Response.ErrorListener {
    public final MoPubRequest request;

    public MoPubErrorListener(MoPubRequest moPubRequest) {
        this.request = moPubRequest;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        MoPubNetworkError networkError = MoPubNetworkError.Companion.volleyErrorToMoPubNetworkError$mopub_sdk_networking_release(volleyError);
        MoPubResponse.Listener moPubListener = this.request.getMoPubListener();
        // The listener is read when the error arrives and may be null; in that case the error is
        // dropped with no callback.
        if (moPubListener != null) {
            moPubListener.onErrorResponse(networkError);
        }
    }
}

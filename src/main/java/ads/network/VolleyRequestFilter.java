/*
 * Volley queue filter that selects exactly the underlying Volley request of one MoPubRequest.
 */
package ads.network;

import com.mopub.network.MoPubRequest;
import com.mopub.volley.Request;
import com.mopub.volley.RequestQueue;

public final class VolleyRequestFilter implements RequestQueue.RequestFilter {
    public final MoPubRequest mopubRequest;

    public VolleyRequestFilter(MoPubRequest moPubRequest) {
        this.mopubRequest = moPubRequest;
    }

    @Override
    public final boolean apply(Request<?> request) {
        // The comparison is by identity, so an equal but distinct request is not selected.
        if (request == this.mopubRequest.getVolleyRequest$mopub_sdk_networking_release()) {
            return true;
        }
        return false;
    }
}

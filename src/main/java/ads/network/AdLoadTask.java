/*
 * Runnable that, when run, calls AdLoader.b with the loader and response captured at construction,
 * so that call can be posted to a thread or handler.
 */
package ads.network;

import com.mopub.network.AdLoader;
import com.mopub.network.AdResponse;

public final class AdLoadTask implements Runnable {
    public final AdLoader loader;
    public final AdResponse response;

    public AdLoadTask(AdLoader adLoader, AdResponse adResponse) {
        this.loader = adLoader;
        this.response = adResponse;
    }

    @Override
    public void run() {
        AdLoader.b(this.loader, this.response);
    }
}

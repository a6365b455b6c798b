/*
 * Holds a back reference to a BannerContainer; onInit gives the web view, the state tracker and
 * the JS bridge one instance each.
 */
package ad.view;

import app.webview.MraidLoadListener;

public final class LoadListenerAdapter implements MraidListener, MraidLoadListener {
    public final BannerContainer owner;

    public LoadListenerAdapter(BannerContainer owner2) {
        this.owner = owner2;
    }
}

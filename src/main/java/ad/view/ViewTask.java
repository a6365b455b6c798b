/*
 * Deferred step that AdCallbacks posts with type 1 when content is ready, and that attachAdView
 * hands to the controller with type 0 for banners.
 */
package ad.view;

public final class ViewTask implements Runnable {
    // 0 notifies the banner script that content is loaded, anything else displays the view
    public final int type;
    public final BaseAdView layout;
    public final AdContentView view;

    public ViewTask(BaseAdView baseAdView, AdContentView adContentView, int i) {
        this.type = i;
        this.layout = baseAdView;
        this.view = adContentView;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                BannerContainer bannerContainer = (BannerContainer) this.view;
                // Skipped when the banner's visible flag is already set.
                if (!bannerContainer.visible) {
                    bannerContainer.webView.injectScript("AdformNativeJs.contentLoaded(document.documentElement.innerHTML);");
                    return;
                }
                return;
            default:
                BaseAdView baseAdView = this.layout;
                // Display is skipped after releaseControllers has set adShown, while hidden, or
                // when the wrapper is already shown.
                if (!baseAdView.adShown && !baseAdView.hidden && !baseAdView.wrapper.isShown()) {
                    baseAdView.displayView(this.view, true);
                    return;
                }
                return;
        }
    }
}

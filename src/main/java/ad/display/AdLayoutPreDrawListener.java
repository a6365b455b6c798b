package ad.display;

import android.view.ViewTreeObserver;

import com.smartadserver.android.library.model.SASNativeParallaxAdElement;
import com.smartadserver.android.library.model.SASNativeVideoAdElement;

/**
 * Pre-draw listener of an ad view, updating its parallax or the fullscreen state of its video.
 */
public final class AdLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    /** Ad view which this class listens to. */
    public final BaseAdView2 adView;

    /**
     * Creates a new AdLayoutPreDrawListener instance.
     * @param baseAdView ad view which this class listens to.
     */
    public AdLayoutPreDrawListener(BaseAdView2 baseAdView) {
        this.adView = baseAdView;
    }

    @Override
    public final boolean onPreDraw() {
        // parallaxHeight at Integer.MAX_VALUE triggers the parallax update; while it does, the
        // video branch is skipped.
        if (adView.scrollParent != null && adView.adElement instanceof SASNativeParallaxAdElement && adView.parallaxHeight == Integer.MAX_VALUE) {
            // Update parallax (only once, when needed)
            adView.updateParallax();
        } else if (adView.adElement instanceof SASNativeVideoAdElement && !adView.destroyed) {
            int sdkIntAPILevel = com.ibm.icu.impl.k0_2.d(adView.getContext());
            if (adView.placeholderView != null) {
                adView.placeholderView.getLocationOnScreen(adView.placeholderLocation);
            }
            // Screen positions are refreshed on every pre-draw before the offsets below are
            // derived.
            adView.adContentView.getLocationOnScreen(adView.contentLocation);
            adView.wrapperView.getLocationOnScreen(adView.wrapperLocation);

            // Get views screen coordinates for top and bottom
            int videoViewTop = adView.contentLocation[1];
            int videoViewBottom = videoViewTop + adView.adContentView.getHeight();
            int placeHolderViewTop = adView.placeholderLocation[1];
            int placeHolderViewBottom = placeHolderViewTop + (adView.placeholderView != null ? adView.placeholderView.getHeight() : 0);
            int videoWrapperViewTop = adView.wrapperLocation[1];
            int videoWrapperViewBottom = videoWrapperViewTop + adView.wrapperView.getHeight();

            // Compute top difference
            if (adView.adContentView.isShown() && !adView.inFullscreen) {
                // Update top & bottom diff only if video is shown and not in fullscreen
                adView.topOffset = videoViewTop - placeHolderViewTop;
                adView.bottomOffset = placeHolderViewBottom - videoViewBottom;
            }
            adView.partiallyHidden = adView.topOffset < 0;

            if (!adView.inFullscreen && adView.partiallyHidden && sdkIntAPILevel == 1) {
                // Video is not in fullscreen and is partially hidden: put it in fullscreen
                adView.setFullscreen(true, false);
            } else if (adView.inFullscreen && ((videoWrapperViewTop > placeHolderViewTop && videoWrapperViewBottom < placeHolderViewBottom) ||
                    sdkIntAPILevel == 0)) {
                // Video is in Fullscreen and shall be put full inline
                adView.setFullscreen(false, false);
            }

            // Video is still in fullscreen
            if (adView.inFullscreen && adView.fullscreenOffsetY > 0 && adView.placeholderView != null) {
                // The view's Y shifts by the change in offset: placeholder 600 and content 400
                // give 200, so from a previous 150 the view moves down 50.
                int newOffsetY = adView.placeholderView.getHeight() - adView.adContentView.getHeight();
                if (adView.fullscreenOffsetY != newOffsetY) {
                    adView.setY(adView.getY() - adView.fullscreenOffsetY + newOffsetY);
                    adView.fullscreenOffsetY = newOffsetY;
                }
            }
        }
        // Returning true lets the current draw proceed.
        return true;
    }
}

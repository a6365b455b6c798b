/*
 * BannerAdView used to count native ad clicks. Its context hooks do nothing, and triggerClickCount
 * passes the native element's o strings on to c.
 */
package ad.display;

import android.content.Context;
import android.util.Log;

import com.smartadserver.android.library.model.SASNativeAdElement;

public final class NativeAdClickTracker extends BannerAdView {

    public final AdPlaybackController adElement;

    public NativeAdClickTracker(AdPlaybackController adElement, Context ctx) {

        super(ctx);
        this.adElement = adElement;
    }

    /**
     * Context attach, detach and release need no work here, so all three overrides are empty.
     */
    @Override
    public final void onContextAttached(Context context) {
    }

    @Override
    public final void onContextDetached(Context context) {
    }

    @Override
    public final void onContextReleased(Context context) {
    }

    @Override
    public final void triggerClickCount() {

        // Without a native element the call does nothing.
        if (adElement.getNativeAdElement() != null) {
            SASNativeAdElement nativeAdElement = adElement.getNativeAdElement();
            Log.d("SASNativeAdElement", "NativeAd triggerClickCount");
            String[] clickPixels = nativeAdElement.o;
            com.smartadserver.android.coresdk.network.b pixelManager =
                    com.smartadserver.android.coresdk.network.b.d(null);
            // A null array passes nothing and empty strings are skipped; every other entry goes to
            // c with true, once per entry, so repeated strings are passed again.
            if (clickPixels != null) {
                for (String pixel : clickPixels) {
                    if (pixel.length() > 0) {
                        pixelManager.c(pixel, true);
                    }
                }
            }
        }
    }
}

/*
 * Callback for a native ad load, receiving either the loaded element or the failure.
 */
package ads.nativead;

import com.smartadserver.android.library.model.SASNativeAdElement;

public interface NativeAdListener {
    void onAdFailed(Exception exception);

    void onAdLoaded(SASNativeAdElement adElement);
}

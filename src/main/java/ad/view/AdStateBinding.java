/*
 * Adapts network and visibility callbacks for an AdContainerView: a failed impression load is only
 * logged as a warning carrying the error's text, and each visibility change is stored in the
 * owner's statusBarVisible flag.
 */
package ad.view;

import app.adform.VisibilityCallback;
import app.ads.network.ErrorListener;
import app.ads.network.NetworkError;
import util.DeviceUtils;

public final class AdStateBinding implements ErrorListener, VisibilityCallback {
    public final AdContainerView owner;

    public AdStateBinding(AdContainerView adContainerView) {
        this.owner = adContainerView;
    }

    @Override
    public final void onError(NetworkError networkError) {
        StringBuilder stringBuilder = new StringBuilder("Can't load impression: ");
        stringBuilder.append(networkError.toString());
        DeviceUtils.logWarning(stringBuilder.toString());
    }

    @Override
    public final void onVisibilityChanged(boolean z) {
        this.owner.statusBarVisible = z;
    }
}

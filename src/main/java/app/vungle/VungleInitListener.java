/*
 * Relays initialization outcomes to a Google Mobile Ads mediation InitializationCompleteCallback.
 * A failure is logged as a warning under the adapter's tag and passed on as the error's string
 * form. Success is passed straight through.
 */
package app.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class VungleInitListener implements InitListener2 {

    public final InitializationCompleteCallback initCallback;

    public VungleInitListener(InitializationCompleteCallback initCallback) {
        this.initCallback = initCallback;
    }

    @Override
    public void onInitFailed(AdError error) {
        Log.w(VungleMediationAdapter.TAG, error.toString());
        initCallback.onInitializationFailed(error.toString());
    }

    @Override
    public void onInitSucceeded() {
        initCallback.onInitializationSucceeded();
    }
}

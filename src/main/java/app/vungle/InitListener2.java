/*
 * Declares success and failure callbacks for an initialization attempt.
 */
package app.vungle;

import com.google.android.gms.ads.AdError;

public interface InitListener2 {
    public void onInitFailed(AdError adError);

    public void onInitSucceeded();
}

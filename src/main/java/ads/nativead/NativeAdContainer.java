/*
 * Mediation ad manager built for a native ad element; it passes the context and a null second
 * argument to the parent constructor.
 */
package ads.nativead;

import android.content.Context;

import com.smartadserver.android.library.model.SASNativeAdElement;

import sas.mediation.MediationAdManager;

import java.lang.ref.WeakReference;

public final class NativeAdContainer extends MediationAdManager {
    public NativeAdContainer(Context context, SASNativeAdElement adElement) {
        super(context, null);
        new WeakReference(adElement);
    }
}

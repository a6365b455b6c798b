/*
 * Declares the measurement operations the ad code calls, namely creating and finding sessions per
 * view, initializing, and adding the measurement script to HTML, and hands out one shared
 * implementation. getInstance() tries the Open Measurement bridge first and falls back to
 * NullMeasurementBridge, so callers always receive a non-null bridge.
 */
package ad.measurement;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.tracking.VerificationConfig;
import remotelog.AdListener;

public abstract class MeasurementBridge {
    /**
     * Cached by the first getInstance() call; every later call returns the same object.
     */
    public static MeasurementBridge instance;

    public abstract AdSessionWrapper createSession(View view, ArrayList<VerificationConfig> verificationConfigs, boolean isVideo, boolean isAd, AdListener adListener);

    public abstract AdSessionWrapper getSession(View view);

    public abstract void init(Context context);

    public abstract String injectScript(String html);

    public static synchronized MeasurementBridge getInstance() {
        synchronized (MeasurementBridge.class) {
            if (instance == null) {
                // Falls back to a no-op bridge when the Open Measurement bridge cannot be instantiated
                try {
                    instance = (MeasurementBridge) OmidBridge.class.newInstance();
                } catch (Exception exception) {
                    instance = new NullMeasurementBridge();
                }
            }
        }
        return instance;
    }
}

/*
 * Bridge used when the Open Measurement bridge cannot be created: it never creates or finds
 * sessions and returns HTML unchanged, so callers must handle null sessions.
 */
package ad.measurement;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.tracking.VerificationConfig;
import remotelog.AdListener;

public final class NullMeasurementBridge extends MeasurementBridge {
    @Override
    public final AdSessionWrapper getSession(View view) {
        // Null is the same result OmidBridge gives for a view with no session.
        return null;
    }

    @Override
    public final void init(Context context) {
    }

    @Override
    public final String injectScript(String html) {
        return html;
    }

    @Override
    public final AdSessionWrapper createSession(View view, ArrayList<VerificationConfig> verificationConfigs, boolean isVideo, boolean isAd, AdListener adListener) {
        return null;
    }
}

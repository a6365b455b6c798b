/*
 * Runnable that builds an AdSessionWrapper for one view on the main thread, stores it in the
 * bridge's session map, tells an optional listener the outcome, and then wakes the thread waiting
 * in OmidBridge.createSession. The listener receives the vendor and first resource URL of one
 * verification config chosen at random, or nulls on failure when there are no configs.
 */
package ad.measurement;

import android.view.View;
import android.webkit.WebView;

import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogOpenMeasurementNode.ImplementationType;

import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;
import app.tracking.VerificationConfig;
import app.tracking.VerificationResource;
import remotelog.AdListener;

public final class SessionStarter implements Runnable {
    public final AdListener listener;
    public final boolean isAd;
    public final boolean isVideo;
    public final List<VerificationConfig> adSessions;
    public final OmidBridge bridge;
    public final View view;

    public SessionStarter(OmidBridge omidBridge, ArrayList<VerificationConfig> verificationConfigs, View view, boolean isVideo, boolean isAd, AdListener adListener) {
        this.bridge = omidBridge;
        this.adSessions = verificationConfigs;
        this.view = view;
        this.isVideo = isVideo;
        this.isAd = isAd;
        this.listener = adListener;
    }

    @Override
    public final void run() {
        List<VerificationConfig> list = this.adSessions;
        // One verification config is picked at random for reporting
        VerificationConfig selectedConfig = (list == null || list.size() <= 0) ? null : (VerificationConfig) this.adSessions.get((int) (Math.random() * ((double) this.adSessions.size())));
        try {
            OmidBridge omidBridge = this.bridge;
            AdSessionWrapper adSessionWrapper = new AdSessionWrapper(omidBridge, omidBridge.partner, this.view, this.adSessions, this.isVideo, this.isAd);
            // Stored only after the constructor succeeds, so a failed start leaves the view
            // without a session and createSession returns null.
            this.bridge.sessions.put(this.view, adSessionWrapper);
            Logger.getInstance().debug("j", "Start session for Open Measurement SDK");
            AdListener adListener = this.listener;
            // Success is reported only when there is both a listener and a selected config; the
            // WebView check picks the implementation type.
            if (!(adListener == null || selectedConfig == null)) {
                adListener.onSessionStarted(selectedConfig.vendor, ((VerificationResource) selectedConfig.resources.get(0)).url, this.view instanceof WebView ? ImplementationType.WEBVIEW : ImplementationType.NATIVE);
            }
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException from session creation is handled; it is logged and
            // handed to the listener.
            Logger.getInstance().debug("j", "Can not start session for Open Measurement SDK : " + e.getMessage());
            AdListener adListener = this.listener;
            if (adListener != null) {
                ImplementationType implementationType = this.view instanceof WebView ? ImplementationType.WEBVIEW : ImplementationType.NATIVE;
                if (selectedConfig != null) {
                    adListener.onSessionFailed(e, selectedConfig.vendor, ((VerificationResource) selectedConfig.resources.get(0)).url, implementationType);
                } else {
                    adListener.onSessionFailed(e, null, null, implementationType);
                }
            }
        }
        // Notifies under this object's lock to pair with the wait() in OmidBridge.createSession;
        // when run directly on the main thread nobody waits and the notify has no effect.
        synchronized (this) {
            notify();
        }
    }
}

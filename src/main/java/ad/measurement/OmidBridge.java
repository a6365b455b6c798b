/*
 * Open Measurement implementation of MeasurementBridge: it keeps one AdSessionWrapper per view,
 * adds the measurement script tag to ad HTML, and caches the script text that native sessions
 * need. createSession builds sessions only when enabled is set, always on the main thread, and
 * blocks a background caller until the SessionStarter has run. The script text lives in a static
 * field shared with OmsdkScriptLoader, read and written under the OmidBridge class lock.
 */
package ad.measurement;

import android.content.Context;
import android.os.Looper;
import android.support.v4.media.m_2;
import android.view.View;

import com.iab.omid.library.smartadserver1.adsession.Partner;

import java.util.ArrayList;
import java.util.HashMap;

import app.tracking.VerificationConfig;
import remotelog.AdListener;
import util.MainThread;

public class OmidBridge extends MeasurementBridge {
    public static String scriptContent;
    public com.smartadserver.android.coresdk.network.b networkManager;
    public Partner partner;
    public boolean enabled;
    /**
     * Keyed by ad view; entries are added by SessionStarter and removed by
     * AdSessionWrapper.finish().
     */
    public final HashMap sessions;

    public OmidBridge() {
        this.partner = null;
        this.enabled = false;
        this.sessions = new HashMap();
    }

    @Override
    public final AdSessionWrapper getSession(View view) {
        return (AdSessionWrapper) this.sessions.get(view);
    }

    @Override
    public final void init(Context context) {
        // AdSessionWrapper skips verification reporting while this is null, so sessions built
        // before init report nothing.
        this.networkManager = com.smartadserver.android.coresdk.network.b.d(context);
        MainThread.getHandler().post(new m_2(this, context, "Smartadserver", "7.19.1", 2));
    }

    @Override
    public final String injectScript(String html) {
        String scriptSrc = "https://apps.sascdn.com/sdk/omsdk/1.3.30/omsdk-v1.min.js";
        // The tag is placed just before </head> and only once: HTML that already contains the
        // script address, or has no </head>, comes back unchanged.
        return !html.contains(scriptSrc) ? html.replace("</head>", "<script src=\"" + scriptSrc + "\"></script></head>") : html;
    }

    @Override
    public final AdSessionWrapper createSession(View view, ArrayList<VerificationConfig> verificationConfigs, boolean isVideo, boolean isSuccess, AdListener adListener) {
        // A disabled bridge returns null without loading the script or touching the map.
        if (!enabled) {
            return null;
        }
        // Starts loading the OM SDK script if it is not there yet
        getScript();
        // An existing session for the view is reused; only a missing one is built.
        if (getSession(view) == null) {
            SessionStarter starter = new SessionStarter(this, verificationConfigs, view, isVideo, isSuccess, adListener);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                starter.run();
            } else {
                // Run on the main thread and wait until the session has been started
                synchronized (starter) {
                    // Posting while holding the starter's lock means its notify() cannot run until
                    // wait() has released that lock, so the wake-up is not lost.
                    MainThread.getHandler().post(starter);
                    try {
                        starter.wait();
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Read again from the map, so a start that failed yields null.
        return getSession(view);
    }

    public static synchronized String getScript() {
        synchronized (OmidBridge.class) {
            if (scriptContent == null) {
                OmsdkScriptLoader loader = new OmsdkScriptLoader();
                // On the main thread the loader runs on a new thread and this call returns the
                // cached value, still null until that thread stores it; on any other thread the
                // loader runs inline and its result is returned.
                boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
                // The script is never downloaded on the main thread
                if (onMainThread) {
                    new Thread(loader).start();
                } else {
                    loader.run();
                }
            }
            return scriptContent;
        }
    }
}

/*
 * Builds and starts one Open Measurement ad session for a single ad view, turning verification
 * configs into script resources and choosing creative, impression and owner settings from the view
 * type and two flags. The constructor does all setup in a fixed order: collect verification
 * scripts, build a context, create the session and its event objects, register the view, then
 * start. OmidBridge keeps each wrapper in its sessions map keyed by the view, and the event tasks
 * in this package read adSession, adEvents and mediaEvents from it. finish() removes the wrapper
 * from that map and posts the session finish to the main thread handler.
 */
package ad.measurement;

import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.smartadserver1.adsession.AdEvents;
import com.iab.omid.library.smartadserver1.adsession.AdSession;
import com.iab.omid.library.smartadserver1.adsession.AdSessionConfiguration;
import com.iab.omid.library.smartadserver1.adsession.AdSessionContext;
import com.iab.omid.library.smartadserver1.adsession.CreativeType;
import com.iab.omid.library.smartadserver1.adsession.ImpressionType;
import com.iab.omid.library.smartadserver1.adsession.Owner;
import com.iab.omid.library.smartadserver1.adsession.Partner;
import com.iab.omid.library.smartadserver1.adsession.VerificationScriptResource;
import com.iab.omid.library.smartadserver1.adsession.media.MediaEvents;
import com.smartadserver.android.coresdk.util.SCSConstants.AdVerificationEvent;
import com.smartadserver.android.coresdk.vast.SCSVastAdVerificationResource.Type;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.tracking.VerificationConfig;
import app.tracking.VerificationEvent;
import app.tracking.VerificationResource;
import util.MainThread;

public final class AdSessionWrapper {
    public final OmidBridge bridge;
    /**
     * Not final because the finish task sets it to null once the session has been finished, and
     * finish() checks it before posting.
     */
    public AdSession adSession;
    public final AdSessionContext context;
    public final View adView;
    /**
     * Holds only JavaScript verification resources whose URL parsed; it feeds the native session
     * context but not the WebView one.
     */
    public final ArrayList<VerificationScriptResource> verificationResources;

    public final AdEvents adEvents;
    /**
     * Stays null unless the creative type is VIDEO, and every media task checks it for null before
     * use.
     */
    public MediaEvents mediaEvents;

    public AdSessionWrapper(OmidBridge omidBridge, Partner partner, View view, List<VerificationConfig> list, boolean isVideo, boolean isAd) {
        this.bridge = omidBridge;
        this.verificationResources = new ArrayList();
        this.adView = view;
        // A null or empty list goes straight to session setup with no verification scripts and no
        // reporting.
        if (list != null && list.size() > 0) {
            for (VerificationConfig verificationConfig : list) {
                String parameters = verificationConfig.parameters;
                boolean hasJavascriptResource = false;
                boolean hasOtherResource = false;
                Iterator it = verificationConfig.resources.iterator();
                while (it.hasNext()) {
                    VerificationResource verificationResource = (VerificationResource) it.next();
                    if (verificationResource.type == Type.JAVASCRIPT) {
                        String vendor = verificationConfig.vendor;
                        String resourceUrl = verificationResource.url;
                        try {
                            // The parameterized form needs both a vendor key and parameters; if
                            // either is null or empty the script is added without them.
                            if (vendor == null || vendor.length() == 0 || parameters == null || parameters.length() == 0) {
                                this.verificationResources.add(VerificationScriptResource.createVerificationScriptResourceWithoutParameters(new URL(resourceUrl)));
                            } else {
                                this.verificationResources.add(VerificationScriptResource.createVerificationScriptResourceWithParameters(vendor, new URL(resourceUrl), parameters));
                            }
                            // Set only after a successful add, so a malformed URL, whose exception
                            // is swallowed, leaves the config counted as having no usable script.
                            hasJavascriptResource = true;
                        } catch (MalformedURLException e) {
                        }
                    } else {
                        // Any resource whose type is not JAVASCRIPT marks the config as holding
                        // something that cannot run here.
                        hasOtherResource = true;
                    }
                }
                // Only non-JavaScript resources: report that verification was not executed
                if (!hasJavascriptResource && hasOtherResource) {
                    Iterator it2 = verificationConfig.events.iterator();
                    while (it2.hasNext()) {
                        VerificationEvent verificationEvent = (VerificationEvent) it2.next();
                        // Each event named VERIFICATION_NOT_EXECUTED has the placeholder in its
                        // URL replaced with 2 and is passed to the network manager's c; nothing is
                        // passed while init has not set a network manager.
                        if (omidBridge.networkManager != null
                                && verificationEvent.name.equals(AdVerificationEvent.VERIFICATION_NOT_EXECUTED.toString())) {
                            String trackingUrl = verificationEvent.url.replace("%5BREASON%5D", "2");
                            omidBridge.networkManager.c(trackingUrl, true);
                        }
                    }
                }
            }
        }
        // isAd selects a LOADED impression owned by JavaScript, otherwise BEGIN_TO_RENDER owned
        // natively; media is natively owned only for video.
        ImpressionType impressionType = isAd ? ImpressionType.LOADED : ImpressionType.BEGIN_TO_RENDER;
        Owner owner = isAd ? Owner.JAVASCRIPT : Owner.NATIVE;
        Owner mediaOwner = isVideo ? Owner.NATIVE : Owner.NONE;
        CreativeType creativeType;
        // A WebView always yields an HTML display context, ignoring isVideo and the collected
        // scripts; any other view gets a native context carrying the script text from
        // OmidBridge.getScript(), which is null until the script has been loaded.
        if (view instanceof WebView) {
            creativeType = CreativeType.HTML_DISPLAY;
            this.context = AdSessionContext.createHtmlAdSessionContext(partner, (WebView) view, null, "");
        } else {
            creativeType = isVideo ? CreativeType.VIDEO : CreativeType.NATIVE_DISPLAY;
            this.context = AdSessionContext.createNativeAdSessionContext(partner, OmidBridge.getScript(), this.verificationResources, null, "");
        }
        this.adSession = AdSession.createAdSession(AdSessionConfiguration.createAdSessionConfiguration(creativeType, impressionType, owner, mediaOwner, false), this.context);
        this.adEvents = AdEvents.createAdEvents(this.adSession);
        // Media events are created only for VIDEO, so a video ad shown in a WebView gets none.
        if (creativeType == CreativeType.VIDEO) {
            this.mediaEvents = MediaEvents.createMediaEvents(this.adSession);
        }
        // Registration and start end the constructor, so a wrapper that is returned already wraps
        // a running session.
        this.adSession.registerAdView(view);
        this.adSession.start();
    }

    /**
     * Removing the map entry first means getSession no longer returns this wrapper even before the
     * main thread has finished the session.
     */
    public final synchronized void finish() {
        this.bridge.sessions.remove(this.adView);
        if (this.adSession != null) {
            // Event code 6 makes SessionEventTask finish the session and clear adSession.
            MainThread.getHandler().post(new SessionEventTask(this, 6));
        }
        try {
            // The calling thread then pauses for 100 milliseconds; an interrupt only prints its
            // stack trace and ends the pause.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds remote log entries for ad events and queues them for sending. logEvent collects ad-level
 * fields from DisplaySdk and the optional AdData into one MediationError, and device, identity and
 * privacy fields into a second. It then turns the event and both objects into a JSONObject that is
 * appended to the inherited pendingEntries and flushed. getInstance creates the shared instance
 * lazily under the class lock, calling CategoryStatusConverter.getInstance first, and logEvent
 * needs MainThread.appContext set before it is called.
 */
package remotelog;

import android.content.Context;
import android.os.Build;

import com.facebook.internal.m0_2;
import com.smartadserver.android.coresdk.components.remotelogger.node.SCSLogSDKNode;
import com.smartadserver.android.coresdk.util.ccpastring.SCSCcpaString;
import com.smartadserver.android.coresdk.util.identity.SCSIdentityInterface;
import com.smartadserver.android.coresdk.util.tcfstring.SCSTcfString;
import com.smartadserver.android.library.components.remotelogger.SASRemoteLogger;
import com.smartadserver.android.library.model.SASFormatType;

import java.util.ArrayList;
import java.util.HashMap;

import app.remotelog.LogEntry;
import app.remotelog.RemoteLogSender;

import ads.nativead.AdData;
import ads.nativead.AdPlacement;

import display.CategoryStatusConverter;
import display.DisplaySdk;

import app.logging.Logger;

import identity.MediationError;

import org.json.JSONObject;

import sdkcore.DeviceIds;
import sdkcore.MainThread;
import sdkcore.PrivacyInfo;
import sdkcore.SdkInstance;

/**
 * <p>
 * RemoteLogger logging API
 */
public final class RemoteLogger extends RemoteLogSender {

    /**
     * The singleton instance of {@link RemoteLogger}
     */
    public static RemoteLogger sInstance;

    /**
     * Retrieves the singleton {@link RemoteLogger}
     */
    public synchronized static RemoteLogger getInstance() {
        // Synchronizing on the class means concurrent first calls still create only one instance.
        if (sInstance == null) {
            CategoryStatusConverter.getInstance();
            sInstance = new RemoteLogger();
        }
        return sInstance;

    }

    /**
     * Logs a SDK event with an ad
     *
     * @param event                 the event id to log
     * @param adPlacementInfo       ad placement data
     * @param actualFormatType      actual ad format type
     * @param sasAdElement          ad data
     * @param adChannelType         ad channel type
     * @param referenceAdAvailable  a flag indicating if a reference ad is available or not
     * @param referenceAdUsed       a flag indicating if a reference ad is used or not
     */
    public void logEvent(LogEntry event, AdPlacement adPlacementInfo, SASFormatType actualFormatType, AdData sasAdElement, SASRemoteLogger.ChannelType adChannelType, boolean referenceAdAvailable, boolean referenceAdUsed) {

        DisplaySdk displaySdk = DisplaySdk.getInstance();
        int siteId = displaySdk.siteId;

        SASFormatType adFormatType = null;
        HashMap<String, Object> targetingInfo = null;
        Integer statusCode = null;
        // Without ad data, the format type, extras and status code stay null in the ad-level
        // record.
        if (sasAdElement != null) {
            adFormatType = sasAdElement.getFormatType();
            targetingInfo = sasAdElement.getExtras();
            statusCode = sasAdElement.getStatusCode();
        }

        int timeout = displaySdk.timeout;

        // The ad-level record combines placement, site id, channel, both format types, targeting
        // extras, status code, timeout and the two reference-ad flags.
        MediationError adData = new MediationError(adPlacementInfo, siteId, adChannelType, referenceAdAvailable, actualFormatType, adFormatType, targetingInfo, statusCode, timeout, referenceAdUsed);

        SCSTcfString.TcfVersion tcfVersion = SCSTcfString.TcfVersion.TCF_VERSION_UNKNOWN;
        String tcfValue = "";
        boolean tcfApiAvailable = false;

        // When no TCF string is available the defaults stand: unknown version, empty value and API
        // marked unavailable; the CCPA block below follows the same pattern.
        Logger consent = PrivacyInfo.getInstance().getTcfString();
        if (consent != null) {
            tcfValue = (String) consent.primary;
            tcfApiAvailable = consent.enabled;
            tcfVersion = (SCSTcfString.TcfVersion) consent.secondary;
        }

        SCSCcpaString.CcpaVersion usPrivacyVersion = SCSCcpaString.CcpaVersion.CCPA_VERSION_UNKNOWN;
        String usPrivacyValue = "";
        boolean usPrivacyApiAvailable = false;

        Logger usPrivacy = PrivacyInfo.getInstance().getCcpaString();
        if (usPrivacy != null) {
            usPrivacyValue = (String) usPrivacy.primary;
            usPrivacyApiAvailable = usPrivacy.enabled;
            usPrivacyVersion = (SCSCcpaString.CcpaVersion) usPrivacy.secondary;
        }

        Context context = MainThread.appContext;
        // Checked before any device lookup; throwing here means nothing is queued for this event
        // even though the ad-level record was already built.
        if (context == null) {
            throw new IllegalStateException("Application context is null and was not initialized");
        }

        CategoryStatusConverter.getInstance();
        // The billable flag is fixed to false for every entry.
        final Boolean isLrBillable = false;
        SdkInstance.getInstance();
        // Each identifier comes from its own DeviceIds.from call on the same context.
        String androidId = DeviceIds.from(context).androidId;
        String oaid = DeviceIds.from(context).oaid;
        String msaid = DeviceIds.from(context).msaid;
        String deviceModel = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;

        // Identity type and whether identity info exists are read from PrivacyInfo at call time,
        // so each event reflects the current privacy state.
        SCSIdentityInterface.Type identityType = (SCSIdentityInterface.Type) PrivacyInfo.getInstance().identityType;

        Boolean hasIdentityInfo = PrivacyInfo.getInstance().hasIdentityInfo();

        int restrictedSubmissionValue = m0_2.u()
                .getValue();
        // PRIMARY when DisplaySdk reports enabled, otherwise SECONDARY.
        SCSLogSDKNode.SdkImplementationType sdkType = (displaySdk.enabled) ? SCSLogSDKNode.SdkImplementationType.PRIMARY : SCSLogSDKNode.SdkImplementationType.SECONDARY;
        MediationError sdkData = new MediationError(isLrBillable, androidId, oaid, msaid, deviceModel, osVersion, identityType, hasIdentityInfo, tcfValue, tcfApiAvailable, tcfVersion, usPrivacyValue, usPrivacyApiAvailable, usPrivacyVersion, restrictedSubmissionValue, sdkType);

        ArrayList<MediationError> data = new ArrayList<>();
        data.add(adData);
        data.add(sdkData);

        // Holding the pendingEntries lock while building the JSON and flushing keeps other threads
        // from changing the queue between append and flush; a null JSON result drops the event and
        // logs a debug message instead.
        synchronized (pendingEntries) {
            JSONObject jsonObject = com.facebook.appevents.c.l(event, data);
            if (jsonObject != null) {
                pendingEntries.add(jsonObject);
                flush();
            } else {
                Logger.getInstance().debug("e", "Unable to create JSON for log " + event);
            }
        }
    }
}

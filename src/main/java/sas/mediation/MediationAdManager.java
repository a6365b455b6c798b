/*
 * Tries each mediation ad response in turn under one shared time budget. For every response whose
 * format matches the placement's, it instantiates the adapter class. It records a per-network
 * error when the format differs or the adapter cannot be built. Each failure goes both into the
 * errors map and to the remote logger, through an AdListener created on first need and kept
 * afterwards. When adView is set, it supplies the view size for the extra parameters and the
 * current ad element's H value for every response. The call ends by logging the error map and
 * returning null.
 */
package sas.mediation;

import android.content.Context;

import com.smartadserver.android.coresdk.components.remotelogger.SCSRemoteLog$LogLevel;
import com.smartadserver.android.library.components.remotelogger.SASRemoteLogger$ChannelType;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASFormatType;

import ads.nativead.AdPlacement;
import ads.nativead.AdResponseData;
import ad.display.BaseAdView2;
import app.billing.StringUtils;
import app.remotelog.LogEntry;
import display.DisplaySdk;
import identity.MediationError;
import logging.Logger;
import remotelog.AdListener;
import remotelog.RemoteLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class MediationAdManager {
    public final BaseAdView2 adView;
    /**
     * Maps network name to error text. It is replaced by a fresh map at the start of every
     * loadMediationAd call, so it only holds the latest call's errors.
     */
    public HashMap errors;
    /**
     * Created lazily and kept across calls. Its placement and format stand in whenever a call
     * passes null for either.
     */
    public AdListener errorReporter;

    public MediationAdManager(final Context context, final BaseAdView2 adView) {
        this.errors = null;
        this.errorReporter = null;
        this.adView = adView;
    }

    /**
     * timeout is one budget in milliseconds for the whole array, not a budget per response.
     */
    public final AdResponseData loadMediationAd(final AdResponseData[] array, final long timeout, final long inventoryId, final long adCallDate, final int networkId, final SASFormatType sasFormatType, final AdPlacement adPlacement) {
        this.errors = new HashMap();
        final long deadline = System.currentTimeMillis() + timeout;
        final HashMap<String, Object> hashMap = new HashMap<String, Object>();
        final BaseAdView2 adView = this.adView;
        if (adView != null) {
            hashMap.put("adViewHeight", "" + adView.getHeight());
            hashMap.put("adViewWidth", "" + adView.getWidth());
        }
        final ArrayList list = new ArrayList();
        for (int i = 0; i < array.length; ++i) {
            // Budget left for this response, clamped at zero. For example, with a 3000 ms timeout
            // and 3400 ms already spent, it is 0 rather than -400.
            final long remaining = Math.max(0L, deadline - System.currentTimeMillis());
            final long splitTimeout;
            if (i == array.length - 1) {
                splitTimeout = remaining;
            }
            else {
                splitTimeout = (long)(remaining * 1.0f);
            }
            final AdResponseData adResponseData = array[i];
            final BaseAdView2 adView2 = this.adView;
            if (adView2 != null) {
                final SASAdElement currentAdElement = adView2.getCurrentAdElement();
                if (currentAdElement != null) {
                    adResponseData.adElementId = currentAdElement.H;
                }
            }
            HashMap parameters;
            // A response without parameters gets an empty map, so the lookups below yield null
            // instead of failing.
            if ((parameters = adResponseData.parameters) == null) {
                parameters = new HashMap();
            }
            final String adapterClassName = adResponseData.adapterClassName;
            String networkName;
            // Null or empty network names fall back to the adapter class name. This name keys the
            // errors map, so two responses with the same name keep only the later error.
            if ((networkName = adResponseData.networkName) == null || networkName.length() == 0) {
                networkName = adapterClassName;
            }
            final SASFormatType formatType = adResponseData.formatType;
            if (formatType == sasFormatType) {
                final String placementInfo = (String)parameters.get("placementInfo");
                // GDPR values are copied into the shared extra-parameter map, so each matching
                // response overwrites the values of the one before.
                hashMap.put("gdprapplies", parameters.get("gdprapplies"));
                hashMap.put("gdprconsent", parameters.get("gdprconsent"));
                Logger.getInstance().debug("SASMediationAdManager", "splitTimeout for mediation SDK Adapter " + adapterClassName + ":" + splitTimeout + " remaining time:" + remaining);
                if (adPlacement != null) {
                    hashMap.put("mediationExtraParameters", null);
                }
                try {
                    // Any failure to load the class, find a public no-argument constructor or run
                    // that constructor lands in the catch below. Success and failure both move
                    // straight on to the next response.
                    StringUtils.verify(Class.forName(adapterClassName).getConstructor(new Class[0]).newInstance(new Object[0]));
                    continue;
                }
                catch (Exception ex) {
                    Logger.getInstance().debug("SASMediationAdManager", adapterClassName + " class can not be instantiated");
                    this.errors.put(networkName, ex.toString());
                    if (this.errorReporter == null) {
                        this.errorReporter = new AdListener();
                    }
                    final AdListener errorReporter = this.errorReporter;
                    final Throwable error = new Exception(ex.toString());
                    final String adElementId = adResponseData.adElementId;
                    // A null message becomes an empty string, so MediationError is never given
                    // null text.
                    final String message = error.getMessage() != null ? error.getMessage() : "";
                    final MediationError mediationError = new MediationError(message, adElementId, null, null, 0);
                    final ArrayList errorList = new ArrayList();
                    errorList.add(mediationError);
                    final LogEntry logEntry = RemoteLogger.getInstance().createLog("Ad mediation error", SCSRemoteLog$LogLevel.ERROR, "ad_mediation_error", DisplaySdk.getInstance().remoteLogSettings, errorList);
                    // createLog can return null; in that case the error is kept only in the errors
                    // map.
                    if (logEntry != null) {
                        RemoteLogger.getInstance().sendLog(logEntry, adPlacement == null ? (AdPlacement)errorReporter.placement : adPlacement, sasFormatType == null ? (SASFormatType)errorReporter.formatType : sasFormatType, adResponseData, SASRemoteLogger$ChannelType.MEDIATION, errorReporter.adElement, errorReporter.extraParameters);
                    }
                    continue;
                }
            }
            // Reached only for format mismatches, since the matching branch ends in continue on
            // both of its paths.
            final String string = "The format type for the " + array[i].networkName + " mediation Ad is " + formatType + " whereas " + sasFormatType + " is expected by the placement";
            this.errors.put(networkName, string);
            if (this.errorReporter == null) {
                this.errorReporter = new AdListener();
            }
            this.errorReporter.logError(new Exception(string), sasFormatType, array[i], SASRemoteLogger$ChannelType.MEDIATION, null);
        }
        if (list.size() > 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("inventoryId", inventoryId);
                jsonObject.put("adCallDate", adCallDate);
                final JSONArray jsonArray = new JSONArray();
                final Iterator iterator = list.iterator();
                if (!iterator.hasNext()) {
                    jsonObject.put("mediation", (Object) jsonArray);
                    final JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("sdkversion", 3061);
                    jsonObject2.put("networkId", networkId);
                    jsonObject.put("sas", (Object) jsonObject2);
                }
                else {
                    StringUtils.verify(iterator.next());
                    new JSONObject();
                    throw null;
                }
            }
            catch (JSONException ex2) {
                ex2.printStackTrace();
                // On a JSON error the summary is replaced with an empty object, so the info log
                // below still runs.
                jsonObject = new JSONObject();
            }
            try {
                // toString(1) indents nested values by one space.
                Logger.getInstance().info("Smart - Mediation Infos :" + jsonObject.toString(1));
            }
            catch (JSONException ex3) {
                ex3.printStackTrace();
            }
        }
        // Logged on every call, whether or not any response failed.
        Logger.getInstance().debug("SASMediationAdManager", "Mediation SDK errors " + this.errors);
        return null;
    }
}

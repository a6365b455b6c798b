/*
 * Samples log messages by level into LogEntry records and posts a queued batch as one JSON request
 * through OkHttp. createSampledEntry only builds an entry and returns it or null; adding it to
 * pendingEntries is up to the caller. flush and LogSendCallback both lock pendingEntries. A batch
 * whose request fails is appended back to the queue and goes out with the next flush.
 */
package app.remotelog;

import com.smartadserver.android.coresdk.components.remotelogger.SCSRemoteLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import sdkcore.MainThread;
import sdkcore.RemoteLogConfig;

public abstract class RemoteLogSender
{
    public final OkHttpClient httpClient;
    /**
     * Queue of entries waiting for flush; in the code here, every access holds this list's
     * monitor, including the access in LogSendCallback.
     */
    public final ArrayList pendingEntries;
    public final String serviceName;
    public SimpleDateFormat dateFormat;
    /**
     * Levels whose getLevel() is below this level's are never sampled.
     */
    public SCSRemoteLog.LogLevel minLevel;
    /**
     * Each rate N gives a message at that level roughly a one-in-N chance of being kept; a rate of
     * 0 keeps none.
     */
    public int debugSampleRate;
    public int infoSampleRate;
    public int warningSampleRate;
    public int errorSampleRate;
    public String endpointUrl;
    /**
     * Each element is a map read by its "name" and "value" keys; null means no extra headers are
     * sent.
     */
    public ArrayList extraHeaders;
    public static final int LOG_TAG = 0;
    
    public RemoteLogSender() {
        final OkHttpClient client = MainThread.getHttpClient();
        this.pendingEntries = new ArrayList();
        this.serviceName = "SDKAndroid";
        this.httpClient = client;
        this.endpointUrl = "https://http-intake.logs.datadoghq.eu/v1/input/YOUR_DATADOG_CLIENT_TOKEN?&service=sdk&ddtags=display&ddsource=displaysdk";
        this.extraHeaders = null;
        this.debugSampleRate = 10000;
        this.infoSampleRate = 1000;
        this.warningSampleRate = 100;
        this.errorSampleRate = 100;
        this.minLevel = RemoteLogConfig.defaultLevel;
        (this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)).setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    
    /**
     * Returns null when the level is below minLevel, its rate is 0, or the random draw misses;
     * otherwise returns an entry stamped with the current time.
     */
    public final LogEntry createSampledEntry(final String loggerName, final SCSRemoteLog.LogLevel level, final String message, final String urlString, final ArrayList tags) {
        boolean sampled = false;
        decision: {
            if (level.getLevel() >= this.minLevel.getLevel()) {
                final int sampleRate = this.getSampleRate(level);
                // keeps about one entry out of sampleRate
                if (sampleRate != 0 && new Random().nextInt(Integer.MAX_VALUE) % sampleRate == 0) {
                    sampled = true;
                    break decision;
                }
            }
            sampled = false;
        }
        if (sampled) {
            // The sample rate is passed as the entry's severity.
            return new LogEntry(this.dateFormat.format(new Date()), loggerName, this.serviceName, level, this.getSampleRate(level), message, urlString, tags);
        }
        return null;
    }
    
    /**
     * The body is the text of list.toString(), posted as UTF-8 JSON to endpointUrl after the fixed
     * and extra headers are added.
     */
    public final Request buildRequest(final ArrayList list) {
        final Request.Builder url = new Request.Builder().url(this.endpointUrl);
        url.addHeader("Content-Type", "application/json");
        url.addHeader("Accept", "application/json");
        final ArrayList extraHeaders = this.extraHeaders;
        if (extraHeaders != null) {
            final Iterator<Map<String, String>> iterator = extraHeaders.iterator();
            while (iterator.hasNext()) {
                final Map<String, String> map = iterator.next();
                final String name = map.get("name");
                final String value = map.get("value");
                // A header with a missing or empty name or value is skipped, and the request is
                // still built.
                if (name == null || name.isEmpty() || value == null || value.isEmpty()) {
                    continue;
                }
                url.addHeader(name, value);
            }
        }
        url.method("POST", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), list.toString()));
        return url.build();
    }
    
    /**
     * Any level other than these four maps to 0, which createSampledEntry treats as never sampled.
     */
    public final int getSampleRate(final SCSRemoteLog.LogLevel level) {
        switch (level) {
            case DEBUG: {
                return this.debugSampleRate;
            }
            case INFO: {
                return this.infoSampleRate;
            }
            case WARNING: {
                return this.warningSampleRate;
            }
            case ERROR: {
                return this.errorSampleRate;
            }
            default: {
                return 0;
            }
        }
    }
    
    /**
     * Copies and clears the queue under its lock, so entries added while the request is in flight
     * wait for the next flush; enqueue sends it asynchronously.
     */
    public final void flush() {
        synchronized (this.pendingEntries) {
            // An empty queue sends no request.
            if (this.pendingEntries.size() <= 0) {
                return;
            }
            final ArrayList batch = new ArrayList(this.pendingEntries);
            this.pendingEntries.clear();
            // The callback gets the same batch copy, so a failed send re-queues exactly these
            // entries.
            this.httpClient.newCall(this.buildRequest(batch)).enqueue(new LogSendCallback(this, batch));
        }
    }
}

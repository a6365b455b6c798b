/*
 * Holds one remote log record in final fields, as built by RemoteLogSender.createSampledEntry. The
 * constructor stores its arguments as given, except the address string, which it turns into a URL.
 * equals compares severity, timestamp, logger name, service, level, message and tags but not url.
 * hashCode hashes those same seven fields, so entries that are equal also hash alike.
 */
package app.remotelog;

import com.smartadserver.android.coresdk.components.remotelogger.SCSRemoteLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LogEntry {
    /**
     * createSampledEntry fills this with the sample rate of the level, for example 100 for ERROR
     * by default, not with a level number.
     */
    public final int severity;
    public final String timestamp;
    public final String message;
    public final SCSRemoteLog.LogLevel level;
    public final URL url;
    public final String loggerName;
    public final String service;
    /**
     * Kept as the list reference passed in; equals uses List.equals, so the same tags in a
     * different order make entries unequal.
     */
    public final List tags;

    public LogEntry(final String timestamp, final String loggerName, final String service, final SCSRemoteLog.LogLevel level, final int severity, final String message, final String urlString, final ArrayList tags) {
        this.timestamp = timestamp;
        this.loggerName = loggerName;
        this.service = service;
        this.level = level;
        this.severity = severity;
        this.message = message;
        this.tags = tags;
        // a malformed address leaves url null
        URL parsedUrl = null;
        try {
            parsedUrl = new URL(urlString);
        }
        catch (MalformedURLException ex) {}
        this.url = parsedUrl;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogEntry)) {
            return false;
        }
        final LogEntry logEntry = (LogEntry)o;
        if (this.severity != logEntry.severity) {
            return false;
        }
        final String timestamp = logEntry.timestamp;
        // Each nullable field check treats two nulls as a match and one null as a mismatch; the
        // first mismatch returns false straight away.
        timestampMatches: {
            if (this.timestamp != null) {
                if (this.timestamp.equals(timestamp)) {
                    break timestampMatches;
                }
            }
            else if (timestamp == null) {
                break timestampMatches;
            }
            return false;
        }
        final String loggerName = logEntry.loggerName;
        loggerNameMatches: {
            if (this.loggerName != null) {
                if (this.loggerName.equals(loggerName)) {
                    break loggerNameMatches;
                }
            }
            else if (loggerName == null) {
                break loggerNameMatches;
            }
            return false;
        }
        final String service = logEntry.service;
        serviceMatches: {
            if (this.service != null) {
                if (this.service.equals(service)) {
                    break serviceMatches;
                }
            }
            else if (service == null) {
                break serviceMatches;
            }
            return false;
        }
        // Levels are enum constants, so comparing references is enough.
        if (this.level != logEntry.level) {
            return false;
        }
        final String message = logEntry.message;
        messageMatches: {
            if (this.message != null) {
                if (this.message.equals(message)) {
                    break messageMatches;
                }
            }
            else if (message == null) {
                break messageMatches;
            }
            return false;
        }
        // The tags check is last, so its outcome is the result of equals.
        final List tags = logEntry.tags;
        if (this.tags != null) {
            if (this.tags.equals(tags)) {
                return true;
            }
        }
        else if (tags == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The int severity is boxed into the array; url is left out to stay consistent with
        // equals.
        return Arrays.hashCode(new Object[] {this.timestamp, this.loggerName, this.service, this.level, this.severity, this.message, this.tags });
    }
}

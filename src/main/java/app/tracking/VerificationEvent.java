package app.tracking;

import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import app.billing.StringUtils;

import com.smartadserver.android.coresdk.util.SCSConstants;

import java.util.Objects;

import verification.VerificationResource;

/**
 * An immutable "grouping" of AdVerification event name and URL required for the ad media playback to subsequently
 * issue an AdVerification event
 */
public final class VerificationEvent implements VerificationResource {

    @NonNull
    public final String eventName;

    @NonNull
    public final String url;

    /**
     * Create a new VerificationEvent
     *
     * @param eventName Name of event that will initiate a ping to the url provided
     * @param url       URL to ping
     * @throws IllegalArgumentException if the event is not supported or the URL is empty or malformed
     */
    public VerificationEvent(@NonNull final String eventName, @NonNull final String url) {
        // The name is mapped to its enum value so it can be checked against the supported set. An
        // unknown name fails that check and the constructor throws.
        SCSConstants.AdVerificationEvent adVerificationEvent = SCSConstants.AdVerificationEvent.enumValueFromEventName(eventName);

        if (!SCSConstants.AdVerificationEvent.SUPPORTED_EVENTS.contains(adVerificationEvent)) {
            throw new IllegalArgumentException(StringUtils.appendTwoStrings("The ", eventName, " AdVerificationEvent is not supported."));
        }

        // An empty URL is rejected before URLUtil.isValidUrl is asked. Both failures throw the
        // same exception.
        if (url.length() == 0 || !URLUtil.isValidUrl(url)) {
            throw new IllegalArgumentException("The given URL is malformed or empty.");
        }

        // Fields are set only after both checks pass, so every instance holds a supported event
        // name and a URL that URLUtil accepts.
        this.eventName = eventName;
        this.url = url;
    }

    @Override
    public final
    @NonNull
    String getUrl() {
        return url;
    }

    @Override
    public final
    @NonNull
    String getEventName() {
        return eventName;
    }

    /**
     * Returns whether the VerificationEvent is consumable.
     *
     * @return <code>true</code> if the AdVerificationEvent is consumable, <code>false</code> otherwise
     */
    @Override
    public final boolean isConsumable() {
        return SCSConstants.AdVerificationEvent.CONSUMABLE_EVENTS.contains(
                SCSConstants.AdVerificationEvent.enumValueFromEventName(eventName));
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof VerificationEvent))
            return false;

        VerificationEvent that = (VerificationEvent) o;
        // Equal only when both the event name and the URL match exactly, with case counting.
        return !(!eventName.equals(that.eventName) || !url.equals(that.url));
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal events share a hash code.
        return Objects.hash(eventName, url);
    }


}

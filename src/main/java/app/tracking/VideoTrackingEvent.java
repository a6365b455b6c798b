package app.tracking;

import com.smartadserver.android.coresdk.util.SCSConstants;

import app.events.TrackingEvent;
import app.logging.Logger;
import org.w3c.dom.Node;

/**
 * Tracking event of a video ad, parsed from a tracking DOM node or built from an event name and a URL.
 */
public final class VideoTrackingEvent implements TrackingEvent {

	public static final int DEFAULT_OFFSET = 0;

	public final String eventName;
	public final String value;
	public final boolean consumable;

	/**
	 * Instantiates a new video tracking event.
	 *
	 * @param trackingEventNode - The Document Tracking Event DOM to parse.
	 */
	public VideoTrackingEvent(final Node trackingEventNode) {
		// The event attribute is required: getNamedItem returns null when it is absent, so a node
		// without it fails here with a NullPointerException.
		eventName = trackingEventNode.getAttributes().getNamedItem("event").getNodeValue();
		final Node offsetNode = trackingEventNode.getAttributes().getNamedItem("offset");
		if (offsetNode != null) {
			// The offset attribute is read but its value is not kept
			trackingEventNode.getAttributes().getNamedItem("offset").getNodeValue();
		}
		// Surrounding whitespace in the XML text is dropped, so a URL on its own indented line is
		// kept without padding.
		value = trackingEventNode.getTextContent().trim();
		// Consumability is fixed once at construction; isConsumable() only returns this stored
		// result.
		consumable = isConsumable(eventName);
	}

	public VideoTrackingEvent(final String eventName, final String url) {
		this.eventName = eventName;
		this.value = url;
		consumable = isConsumable(eventName);
	}

	/**
	 * Gets the value of this tracking event.
	 *
	 * @return - The trimmed text content of the tracking node, or the URL given.
	 */
	@Override
	public String getValue() {
		return value;
	}

	/**
	 * Gets the offset of the video event after which this event should be tracked.
	 *
	 * @return - Always 0.
	 */
	@Override
	public long getOffset() {
		return 0;
	}

	/**
	 * Gets the event name.
	 *
	 * @return - The event Name.
	 */
	@Override
	public String getEventName() {
		return eventName;
	}

	/**
	 * Helper method to determine whether the event is consumable
	 *
	 * @return - True, if event is consumable
	 */
	@Override
	public boolean isConsumable() {
		return consumable;
	}

	/**
	 * Determines whether the given video event or metric name is consumable. Unknown names are logged and
	 * treated as non consumable.
	 *
	 * @param eventName - The event name.
	 * @return - True, if event is consumable
	 */
	public boolean isConsumable(final String eventName) {
		final SCSConstants.VideoEvent videoEvent = SCSConstants.VideoEvent.enumValueFromEventName(eventName);
		final SCSConstants.SmartMetric smartMetric = SCSConstants.SmartMetric.enumValueFromMetricName(eventName);

		// A name is looked up both as a video event and as a metric. Being consumable in either
		// set wins. A name found in no consumable and no non-consumable set is logged and then
		// treated like a non-consumable one.
		if (SCSConstants.VideoEvent.CONSUMABLE_EVENTS.contains(videoEvent)
				|| SCSConstants.SmartMetric.CONSUMABLE_EVENTS.contains(smartMetric)) {
			return true;
		} else if (!SCSConstants.VideoEvent.NON_CONSUMABLE_EVENTS.contains(videoEvent)
				&& !SCSConstants.SmartMetric.NON_CONSUMABLE_EVENTS.contains(smartMetric)) {
			Logger.getInstance().debug("o", "Event " + eventName + " is neither consumable nor nonconsumable!" +
					" It has been assumed as non consumable.");
		}

		return false;
	}
}

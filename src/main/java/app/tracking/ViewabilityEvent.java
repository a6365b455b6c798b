package app.tracking;

import com.smartadserver.android.coresdk.util.SCSConstants;

import app.events.VerificationResource;
import app.logging.Logger;

/**
 * Viewability tracking event built from an event name and a URL.
 */
public final class ViewabilityEvent implements VerificationResource {

	public static final int DEFAULT_OFFSET = 0;

	public final String eventName;
	public final String value;
	public final boolean consumable;

	public ViewabilityEvent(final String eventName, final String url) {
		this.eventName = eventName;
		this.value = url;

		// Only viewability event names are consulted here; metric names are not checked.
		final SCSConstants.ViewabilityEvent viewabilityEvent = SCSConstants.ViewabilityEvent.enumValueFromEventName(eventName);
		if (SCSConstants.ViewabilityEvent.CONSUMABLE_EVENTS.contains(viewabilityEvent)) {
			consumable = true;
		} else  {
			// Only the consumable set yields true. Names in neither set are logged, then stored as
			// non-consumable like listed non-consumable ones.
			if (!SCSConstants.ViewabilityEvent.NON_CONSUMABLE_EVENTS.contains(viewabilityEvent)) {
				Logger.getInstance().debug("q", "Event " + eventName + " is neither consumable nor nonconsumable!" +
						" It has been assumed as non consumable.");
			}
			consumable = false;
		}
	}

	/**
	 * Gets the value of this event.
	 *
	 * @return - The URL given.
	 */
	@Override
	public String getValue() {
		return value;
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
}

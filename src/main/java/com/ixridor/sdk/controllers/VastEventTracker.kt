/*
 * Sends tracking requests for playback events reported by a MediaPlayerHolder. Each event is
 * recorded in trackedEvents. Events in Event.SEND_ONCE are dropped if they were recorded before.
 * Only START causes a GET request, one for each non-empty string in the overlay controller's query
 * collector, and only when that collector and a media player controller both exist.
 */
package com.ixridor.sdk.controllers

import com.ixridor.sdk.controllers.VASTTrackingEventHelper.Event
import com.ixridor.sdk.network.network.NetworkRequest
import player.MediaPlayerHolder
import java.util.EnumSet
import tasks.TrackingRequestTask

class VastEventTracker(val controller: MediaPlayerHolder) {
    val trackedEvents: EnumSet<Event> = EnumSet.noneOf(
        Event::class.java)

    fun trackEvent(event: Event?) {
        if (event == null)
            return

        if (Event.SEND_ONCE.contains(event)) {
            // Events outside SEND_ONCE pass this check every time, so they are tracked again on
            // each call.
            if (trackedEvents.contains(event))
                return
        }

        // The event counts as tracked even if no request goes out below.
        trackedEvents.add(event)
        val container = controller.container
        val overlayController = container.overlayController
        val queryParamCollector = overlayController?.queryParams

        if (queryParamCollector != null && container.mediaPlayerController != null) {
            if (event == Event.START)
                for (param in queryParamCollector.params)
                    if (!param.isNullOrEmpty())
                        TrackingRequestTask(NetworkRequest.Method.GET, param).execute()

        }
        event.toString()
    }
}

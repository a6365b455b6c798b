/*
 * Routes WebView callbacks for two kinds of ad views through one client, choosing the behavior by
 * the data mode the constructor sets: mode 0 serves a parallax view, and any other value serves a
 * VPAID player. For the parallax view, it signals a finished page load to threads waiting on the
 * placement options and hands every navigation to the view. For the player, it injects a
 * loadPlayer script once the player page finishes. It then reads sasvpaid navigations as VPAID
 * events, which update player state, wake threads waiting on the player lock and report tracking
 * events. handle and type hold objects of different types in each mode, so every callback casts
 * them according to data.
 */
package ad.display

import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.Logger
import app.sas.view.AdPlacementOptions
import com.smartadserver.android.coresdk.util.SCSConstants.VideoEvent
import sdk.SdkComponent
import strings.StringConcat
import web.WebViews

class AdWebViewClient : WebViewClient {

    // 0: parallax view client, otherwise VPAID player client.
    @JvmField
    val data: Int

    /**
     * Holds the ParallaxAdView in mode 0 and the ActionTask in mode 1, and every use casts it
     * according to data.
     */
    @JvmField
    val handle: Any

    /**
     * Holds the AdPlacementOptions in mode 0. In mode 1 it holds an SdkComponent whose secondary
     * is read as the VpaidPlayerView and whose primary is read as the set of tracking events
     * already reported.
     */
    @JvmField
    val type: Any

    /**
     * In mode 0, handle is the parallax view and type is its placement options, which
     * onPageFinished later marks as loaded.
     */
    constructor(parallaxView: ParallaxAdView, options: AdPlacementOptions) : super() {
        this.data = 0
        handle = parallaxView
        type = options
    }

    constructor(task: ActionTask) : super() {
        this.data = 1
        handle = task
        // task.target must be a VpaidPlayerView or this cast throws; shouldOverrideUrlLoading
        // reads every VPAID event through the bridge built here.
        type = SdkComponent(task.target as VpaidPlayerView, 0)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (data) {
            0 -> {
                super.onPageFinished(view, url)
                // Setting loaded and calling notify under the options' own monitor lets a thread
                // waiting on that object see the flag once woken; notify wakes only one waiter.
                synchronized(type as AdPlacementOptions) {
                    val options = type as AdPlacementOptions
                    options.loaded = true
                    (options as Object).notify()
                }
            }
            else -> {
                super.onPageFinished(view, url)
                // Only load the player once the player page itself has finished loading.
                val urlMatcher = com.ibm.icu.impl.m_2.c_3
                // The page counts as the player page when url equals urlMatcher.primary exactly,
                // or else starts case-sensitively with urlMatcher.secondary; a null secondary
                // means only the exact match counts.
                var isPlayerPage = true
                if (urlMatcher.primary as String? != url) {
                    val urlPrefix = urlMatcher.secondary as String?
                    if (urlPrefix == null || !url!!.startsWith(urlPrefix, false)) {
                        isPlayerPage = false
                    }
                }
                if (isPlayerPage) {
                    val task = handle as ActionTask
                    // A null L is sent as an empty params string.
                    val params = (task.target as VpaidPlayerView).adElement.L ?: ""
                    WebViewsScript@ run {
                        // Backslashes and single quotes are escaped, so params and the url cannot
                        // end the quoted JS strings early.
                        val script = StringConcat.appendStrings(
                            StringConcat.builderOfThree(
                                "loadPlayer({params:'",
                                escapeJsString(params),
                                "', url:'"
                            ),
                            escapeJsString(task.action as String),
                            "'});"
                        )
                        // With params a'b and action u, the script reads
                        // loadPlayer({params:'a\'b', url:'u'}); no result callback is passed.
                        WebViews.evaluateScript((task.target as VpaidPlayerView).vpaidWebView, script, null)
                    }
                }
            }
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added before each quote
     * is not doubled again; for example, a'b\ becomes a\'b\\.
     */
    private fun escapeJsString(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'")

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        when (data) {
            0 -> {
                (handle as ParallaxAdView).getOnCrashListener()
                // Returning false reports the lost render process to WebView as unhandled, and the
                // framework then ends the app process.
                return false
            }
            else -> {
                ((handle as ActionTask).target as VpaidPlayerView).controller.getOnCrashListener()
                return false
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (data) {
            0 -> {
                Logger.instance()
                    .debug(
                        "z", "shouldOverrideUrlLoading from parallax WebView: $url"
                    )
                (handle as ParallaxAdView).handleUrl(url)
                // Returning true keeps the WebView from loading the url itself and leaves the url
                // to the parallax view.
                return true
            }
            else -> {
                // Both branches return true, so the VPAID WebView never navigates on its own:
                // sasvpaid urls become events, and any other url is opened through the player.
                if (url != null && url.startsWith("sasvpaid")) {
                    val uri = Uri.parse(url)
                    val eventName = uri.host
                    var value = ""
                    val keyValues =
                        uri.query!!.split("code=").toTypedArray()
                    if (keyValues.size > 1) {
                        value = keyValues[1]
                    }
                    val bridge: SdkComponent = type as SdkComponent
                    Logger.instance().debug(
                        "u1",
                        androidx.datastore.preferences.protobuf.a_2.n(
                            "native dispatchVPAIDEvent:", eventName, " value:", value
                        )
                    )
                    // Start, quartile and midpoint events only set videoEvent here and are
                    // dispatched once after the switch; the other events act directly.
                    var videoEvent: VideoEvent? = null
                    when (eventName) {
                        "AdLoaded" -> {
                            val player = bridge.secondary as VpaidPlayerView
                            // When c0 is already positive, as after AdDurationChange stored a
                            // duration, the load task runs with no delay; otherwise it waits 500
                            // ms.
                            val delayMillis: Long =
                                if (player.adElement.c0 > 0) 0L else 500L
                            // adLoaded is marked after the task is queued, and from then on
                            // AdDurationChange events notify the player lock.
                            player.controller.runOnPlayer(DelayedLoadTask(bridge, delayMillis), false)
                            (bridge.secondary as VpaidPlayerView).adLoaded = true
                        }
                        "AdPaused" -> {
                            val tracker = (bridge.secondary as VpaidPlayerView).tracker
                            if (tracker != null) {
                                tracker.dispatchEvent(VideoEvent.PAUSE)
                            }
                            (bridge.secondary as VpaidPlayerView).controller.setPlaybackState(1)
                            // enabled stays true from a pause until AdStarted clears it, so only
                            // an AdPlaying that follows a pause dispatches RESUME and sets
                            // playback state 2.
                            bridge.enabled = true
                            (bridge.secondary as VpaidPlayerView).playerControls.setPlaying(false)
                        }
                        "AdVideoThirdQuartile" -> videoEvent =
                            VideoEvent.THIRD_QUARTILE
                        "AdUserClose", "AdSkipped" -> {
                            val player = bridge.secondary as VpaidPlayerView
                            // A player that is not set to dismiss immediately and is still showing
                            // gets VpaidEventTask mode 1 queued on it; otherwise the controller
                            // dismisses it right away.
                            if (!player.dismissImmediately && player.controller.isShowing()) {
                                (bridge.secondary as VpaidPlayerView).controller.runOnPlayer(
                                    VpaidEventTask(bridge, 1), false
                                )
                            } else {
                                (bridge.secondary as VpaidPlayerView).controller.dismiss()
                            }
                        }
                        "AdVideoMidpoint" -> videoEvent = VideoEvent.MIDPOINT
                        "AdDurationChange" -> {
                            try {
                                // value is in seconds as a float and is stored in milliseconds, so
                                // 12.5 gives 12500; zero, negative or non-numeric values leave c0
                                // unchanged.
                                val duration: Int = (value.toFloat() * 1000f).toInt()
                                if (duration > 0) {
                                    (bridge.secondary as VpaidPlayerView).adElement.c0 = duration
                                }
                            } catch (e: NumberFormatException) {
                            }
                            val player = bridge.secondary as VpaidPlayerView
                            // The lock is notified only once AdLoaded has set adLoaded, so a
                            // duration that arrives earlier wakes no waiter.
                            if (player.adLoaded) {
                                synchronized(player.lock) {
                                    ((bridge.secondary as VpaidPlayerView).lock as Object).notify()
                                }
                            }
                        }
                        "AdVideoComplete" -> (bridge.secondary as VpaidPlayerView).controller.runOnPlayer(
                            VpaidEventTask(
                                bridge,
                                0
                            ), false
                        )
                        "AdVolumeChange" -> if (value.length > 0) {
                            (bridge.secondary as VpaidPlayerView).muted = value.toBoolean()
                            (bridge.secondary as VpaidPlayerView).controller.runOnPlayer(
                                VpaidEventTask(
                                    bridge,
                                    2
                                ), false
                            )
                        }
                        "AdVideoFirstQuartile" -> videoEvent =
                            VideoEvent.FIRST_QUARTILE
                        "AdError" -> {
                            val player = bridge.secondary as VpaidPlayerView
                            // The message is stored before notifying, so the woken thread finds it
                            // set; unlike AdDurationChange, this branch notifies whether or not
                            // the ad has loaded.
                            player.errorMessage = value
                            synchronized(player.lock) {
                                ((bridge.secondary as VpaidPlayerView).lock as Object).notify()
                            }
                        }
                        "AdStarted" -> {
                            videoEvent = VideoEvent.START
                            // Clearing enabled means an AdPlaying that comes right after the start
                            // dispatches no RESUME.
                            bridge.enabled = false
                        }
                        "AdVideoStart" -> {
                            val player = bridge.secondary as VpaidPlayerView
                            // The first-start block runs only while awaitingFirstStart is set and
                            // the controller is not released; awaitingFirstStart is cleared below
                            // in every case, so later AdVideoStart events skip the block.
                            if (player.awaitingFirstStart && !player.controller.released) {
                                player.onFirstVideoStart()
                                val startedPlayer = bridge.secondary as VpaidPlayerView
                                // replayPending is set only for a player that dismisses
                                // immediately and whose adElement.i() is true.
                                if (startedPlayer.dismissImmediately && startedPlayer.adElement.i()) {
                                    (bridge.secondary as VpaidPlayerView).replayPending = true
                                }
                            }
                            val currentPlayer = bridge.secondary as VpaidPlayerView
                            currentPlayer.awaitingFirstStart = false
                            currentPlayer.playerControls.setPlaying(true)
                        }
                        "AdClickThru" -> {
                            val adElement = (bridge.secondary as VpaidPlayerView).adElement
                            val clickThroughUrl: String? =
                                if (adElement != null) adElement.g() else null
                            // A null adElement, or a null or empty url from g(), opens nothing.
                            if (clickThroughUrl != null && !clickThroughUrl.isEmpty()) {
                                Logger.instance().debug(
                                    "u1",
                                    "VPAID 'clickThru' open url :$clickThroughUrl"
                                )
                                (bridge.secondary as VpaidPlayerView).openUrl(clickThroughUrl, true)
                            }
                        }
                        "AdPlaying" -> {
                            if (bridge.enabled) {
                                val tracker = (bridge.secondary as VpaidPlayerView).tracker
                                if (tracker != null) {
                                    tracker.dispatchEvent(VideoEvent.RESUME)
                                }
                                (bridge.secondary as VpaidPlayerView).controller.setPlaybackState(2)
                            }
                            (bridge.secondary as VpaidPlayerView).playerControls.setPlaying(true)
                        }
                        else -> {
                        }
                    }
                    // primary holds the events already reported, so start, first quartile,
                    // midpoint and third quartile each reach the tracker at most once per bridge,
                    // while PAUSE and RESUME above can repeat. An event is recorded even when
                    // tracker is null.
                    if (videoEvent != null && !(bridge.primary as HashSet<VideoEvent>).contains(
                            videoEvent
                        )
                    ) {
                        val tracker = (bridge.secondary as VpaidPlayerView).tracker
                        if (tracker != null) {
                            tracker.dispatchEvent(videoEvent)
                        }
                        (bridge.primary as HashSet<VideoEvent>).add(videoEvent)
                    }
                } else {
                    // Simply open regular links.
                    Logger.instance().debug(
                        "u1",
                        "shouldOverrideUrlLoading from VPAID WebView: $url"
                    )
                    ((handle as ActionTask).target as VpaidPlayerView).openUrl(url, true)
                }
                return true
            }
        }
    }
}

/*
 * Runs deferred work for ad views, billing, viewability and media. Each instance carries an
 * untyped target and an integer kind, and run() switches on the kind, casts the target to the
 * class that kind expects and acts on it. The caller must pair each kind with a matching target,
 * since every branch casts without checking. The branches for kinds 19 and 28 read and update
 * state kept on their targets between runs, so each run picks up where the previous one left off.
 * Several branches also post or enqueue further work of their own.
 */
package mraid

import android.app.Activity
import android.app.KeyguardManager
import android.graphics.Color
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import co.braterix.R

import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.ibm.icu.impl.k0_2
import com.ibm.icu.impl.number.a0_2
import com.smartadserver.android.coresdk.util.SCSConstants.VideoEvent

import app.ads2.BannerEventListener
import billing.BillingConstants
import billing.ConnectionState
import app.webview.WebAppInterface
import app.sas.view.DelayedResizeTask
import app.sas.view.DialogCancelListener
import app.sas.view.DialogClickListener
import ad.display.EvteVexTask
import ad.display.AdStateManager
import ad.display.CloseButton
import ad.display.CountdownTask
import display.EndCardTask
import ad.display.FullscreenAdView
import ad.display.InterstitialAdView
import ad.display.LayoutChangeListener
import ad.display.OrientationListener
import ad.display.PlaybackResetter
import ad.display.PlaybackTimerTask
import display.ScrollContext
import display.SizeUpdateTask
import ad.display.SurfaceLayoutUpdater
import display.TimerCancelTask
import ad.display.TransitionEndListener
import ad.display.VideoCommandTask
import display.VideoPauseTask
import logging.LogManager
import media.ProgressTimerHolder
import app.di.AdRequestHandler
import ads.nativead.AdPlacement
import tasks.ActionTask
import app.billing.StringUtils
import viewability.ViewabilityState
import viewability.ViewabilityTracker
import helpers.f_2

/**
 * Both properties are exposed as plain JVM fields, so Java callers can read them directly; nothing
 * here checks that target suits kind.
 */
class ActionRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Only kind picks the branch, and a target of the wrong class for its kind throws
        // ClassCastException at the first cast.
        when (kind) {
            0 -> {
                val adapter = target as LoadListenerAdapter
                val view = adapter.owner
                // A released view is skipped entirely, so neither the ready flag nor the loader
                // callback fires after release.
                if (!view.released) {
                    // The flag is set before the script and the callback run, so code reached from
                    // onLoaded already sees the view as ready.
                    view.mraidReady = true
                    // The ready event goes to the page only when MRAID is enabled on the web view,
                    // but the loader listener is told in both cases.
                    if (view.webView.mraidEnabled) {
                        view.webView.injectScript("window.mraidbridge.fireReadyEvent();")
                    }
                    view.loaderListener?.onLoaded(view)
                }
            }
            1 -> {
                val adapter = target as WebAppInterface
                // An error is reported only if the interface never became ready; the owning view
                // is reached by casting the web view's loadListener to LoadListenerAdapter.
                if (!adapter.ready) {
                    val view = (adapter.view.loadListener as LoadListenerAdapter).owner
                    view.loaderListener?.onError(view)
                }
            }
            2 -> {
                val listener = target as BannerEventListener
                // The tagged view is looked up once to test for it and again to remove it, and
                // rootView is cast to ViewGroup for the removal.
                if (listener.banner.rootView != null && listener.banner.rootView.findViewWithTag<View>("screenshoot") != null) {
                    (listener.banner.rootView as ViewGroup).removeView(listener.banner.rootView.findViewWithTag<View>("screenshoot"))
                }
            }
            4 -> {
                val state = target as ConnectionState
                // The retry count and pending request are cleared before the failure is logged and
                // reported, so onResult sees a session ready for a fresh attempt.
                state.session.retryCount = 0
                state.session.pendingRequest = null
                state.session.service.logBillingEvent(
                    f_2.t(24, 6, BillingConstants.CONNECTION_FAILED)
                )
                state.onResult(BillingConstants.CONNECTION_FAILED)
            }
            5 -> {
                val view = target as MediaView
                // The media view is rebuilt in order: children and the old component API are
                // dropped, a new API is made by the dynamic loader for the same context, attached,
                // and only then initialized with the original constructor parameters.
                view.removeAllViews()
                view.mAdComponentViewApi = null
                view.mMediaViewApi = DynamicLoaderFactory.makeLoader(
                    view.mConstructorParams.context
                ).createMediaViewApi()
                view.attachAdComponentViewApi(view.mMediaViewApi)
                view.mMediaViewApi.initialize(view.mConstructorParams, view)
            }
            7 -> {
                val holder = target as ProgressTimerHolder
                holder.onLoaderReleased()
            }
            8 -> {
                val tracker = target as ViewabilityTracker
                val current = tracker.computeState()
                // The listener hears the first computed state and every later state that differs
                // by equals. For example, states A, A, B give two callbacks. lastState is updated
                // either way.
                if (tracker.lastState == null || !current.equals(tracker.lastState)) {
                    tracker.listener?.onViewabilityChanged(current)
                }
                tracker.lastState = current
            }
            9 -> {
                // The logic matches kind 8, but the tracker is reached through an ActionTask
                // wrapper.
                val tracker = (target as ActionTask).target as ViewabilityTracker
                val current = tracker.computeState()
                if (tracker.lastState == null || !current.equals(tracker.lastState)) {
                    tracker.listener?.onViewabilityChanged(current)
                }
                tracker.lastState = current
            }
            // Kinds 10 and 11 both report a full, visible state of ViewabilityState(1.0, true),
            // whether the dialog was clicked or cancelled.
            10 -> {
                (target as DialogClickListener).owner.listener.onViewabilityChanged(ViewabilityState(1.0, true))
            }
            11 -> {
                (target as DialogCancelListener).owner.listener.onViewabilityChanged(ViewabilityState(1.0, true))
            }
            // The callback must be a CustomEventNativeListener, and it receives the code 3.
            12 -> {
                ((target as AdRequestHandler).callback as CustomEventNativeListener).onAdFailedToLoad(3)
            }
            13 -> {
                val task = target as EvteVexTask
                // The window token is null while the view is not attached to a window, and in that
                // case nothing is reloaded.
                val token = task.adView.windowToken
                LogManager.getLogger().debug("z", "rootView IBinder:$token")
                if (token != null) {
                    val context = task.adView.context
                    var inactive = false
                    if (context != null) {
                        // The service names "keyguard" and "power" are the values of
                        // Context.KEYGUARD_SERVICE and Context.POWER_SERVICE.
                        val keyguardManager = context.getSystemService("keyguard") as KeyguardManager
                        val powerManager = context.getSystemService("power") as PowerManager
                        // A screen that is off or a locked keyguard marks the device inactive.
                        // With no context, inactive stays false and the reload can still happen.
                        if (!powerManager.isScreenOn || keyguardManager.inKeyguardRestrictedInputMode()) {
                            inactive = true
                        }
                    }
                    // The reload happens only when the device is active, the ad is not expanded
                    // and its MRAID state is not "resized", so an expanded or resized ad is not
                    // replaced.
                    if (!inactive && !task.adView.isExpanded() && !"resized".equals(task.adView.mraidController.state)) {
                        val adView = task.adView
                        val request = task.adRequest
                        val placement = request.placement as AdPlacement
                        val listener = task.listener
                        StringUtils.checkNull(request.payload)
                        adView.load(placement, listener, true)
                    }
                }
            }
            14 -> {
                val task = target as TimerCancelTask
                // Both timers are cancelled together.
                task.owner.primaryTimer.cancel()
                task.owner.secondaryTimer.cancel()
            }
            15 -> {
                val listener = target as LayoutChangeListener
                val controller = listener.adView.mraidController
                val orientation = k0_2.e(listener.adView.context)
                // All of the orientation work runs only when the new value differs from the one
                // stored on the controller.
                if (orientation != controller.orientation) {
                    LogManager.getLogger().debug(
                        "e",
                        "onOrientationChange(\"" + orientation + "\")"
                    )
                    // The new orientation is stored before refresh(), so the refresh and the state
                    // read after it see the current value.
                    controller.orientation = orientation
                    controller.refresh()
                    val wasResized = "resized".equals(controller.currentState)
                    val view = controller.adView
                    if (wasResized) {
                        // A resized creative gets a DelayedResizeTask of kind 1 posted to its
                        // view.
                        view.post(DelayedResizeTask(controller, 1))
                    }
                    // No orientation event is sent while the state is still "loading", and the
                    // script itself also checks that mraid is defined.
                    if (!"loading".equals(controller.currentState)) {
                        view.evaluateScript(
                            "if (typeof mraid != 'undefined') mraid.fireOrientationChangeEvent(\""
                                + controller.orientation + "\")"
                        )
                    }
                }
                // This block runs on every layout change, whether or not the orientation changed,
                // as long as the resize controller has a surface.
                val resize = listener.adView.expandLayout.resizeController
                if (resize != null && resize.surface != null) {
                    resize.applyLayout()
                    // The resize geometry goes into the layout params, then the same size goes to
                    // the surface. For example, 320×50 at x 10, y 20 gives a 320×50 view with left
                    // margin 10, top margin 20 and zero right and bottom margins.
                    val params = resize.view.layoutParams as RelativeLayout.LayoutParams
                    params.width = resize.width
                    params.height = resize.height
                    params.setMargins(resize.x, resize.y, 0, 0)
                    val surface = resize.surface
                    val width = resize.width
                    surface.layoutHeight = resize.height
                    surface.layoutWidth = width
                    surface.post(SurfaceLayoutUpdater(surface))
                }
            }
            16 -> {
                val task = target as SizeUpdateTask
                // The controller receives the view's current width and height in pixels.
                task.adView.mraidController.updateSize(task.adView.width, task.adView.height)
            }
            17 -> {
                val manager = target as AdStateManager
                // The same three objects are registered under the same names on both web views, so
                // scripts in either one reach the same bridge, sensor and video handlers.
                manager.adView.webView.addInterface(manager.bridge, "mraidbridge")
                manager.adView.webView.addInterface(manager.sensor, "mraidsensor")
                manager.adView.webView.addInterface(manager.video, "mraidvideo")
                manager.adView.secondaryWebView.addInterface(manager.bridge, "mraidbridge")
                manager.adView.secondaryWebView.addInterface(manager.sensor, "mraidsensor")
                manager.adView.secondaryWebView.addInterface(manager.video, "mraidvideo")
            }
            18 -> {
                val button = target as CloseButton
                val animation = button.showAnimation
                // A start time of -1 is Animation.START_ON_FIRST_FRAME, so the animation restarts
                // on the next frame the button draws.
                animation.setStartTime(-1L)
                button.setAnimation(animation)
                button.visibility = View.VISIBLE
            }
            19 -> {
                // Countdown tick: shows the remaining seconds, then reveals the button
                synchronized((target as ActionTask).target as CloseButton) {
                    // Locking on the button serializes this tick with other code that locks on it.
                    // A null timer means the countdown has stopped, and the return leaves run() at
                    // once.
                    if (((target as ActionTask).target as CloseButton).timer == null) {
                        return
                    }
                    if (((target as ActionTask).target as CloseButton).timerRunning) {
                        // Each tick subtracts the real elapsed time, capped at 250 ms, so a 2,000
                        // ms stall costs only 250. lastTick is not written in this branch.
                        val delta = Math.min(
                            250L,
                            System.currentTimeMillis() - ((target as ActionTask).target as CloseButton).lastTick
                        )
                        ((target as ActionTask).target as CloseButton).remainingMillis -= delta
                    }
                    // At zero, a visible label is hidden, and if the label was already hidden the
                    // button is shown with its animation. Either way the skip view appears and the
                    // timer is cancelled. Otherwise the label shows whole seconds rounded up:
                    // 1,200 ms shows "2" and 1,000 ms shows "1".
                    if (((target as ActionTask).target as CloseButton).remainingMillis <= 0L) {
                        if (((target as ActionTask).target as CloseButton).label.visibility == View.VISIBLE) {
                            ((target as ActionTask).target as CloseButton).label.visibility = View.INVISIBLE
                        } else {
                            val button = (target as ActionTask).target as CloseButton
                            val animation = button.showAnimation
                            animation.setStartTime(-1L)
                            button.setAnimation(animation)
                            button.visibility = View.VISIBLE
                        }
                        ((target as ActionTask).target as CloseButton).skipView.visibility = View.VISIBLE
                        ((target as ActionTask).target as CloseButton).timer.cancel()
                    } else {
                        ((target as ActionTask).target as CloseButton).label.text =
                            "" + Math.ceil(((target as ActionTask).target as CloseButton).remainingMillis / 1000.0).toInt()
                    }
                }
            }
            20 -> {
                val ad = (target as a0_2).d as InterstitialAdView
                ad.visibility = View.VISIBLE
            }
            21 -> {
                val task = target as CountdownTask
                val adView = task.holder.adView as InterstitialAdView
                // The interstitial is reached through the task's holder and refreshed.
                adView.refresh()
            }
            22 -> {
                val context = target as ScrollContext
                // The controls bar follows controlsShown alone. The action view also needs the
                // context to be unlocked, enabled and not finished, so shown but locked controls
                // leave the bar visible and the action view gone.
                context.controlsBar.visibility = if (context.controlsShown) View.VISIBLE else View.GONE
                val shouldShow = !context.locked && context.controlsShown && context.enabled && !context.isFinished()
                context.actionView.visibility = if (shouldShow) View.VISIBLE else View.GONE
            }
            23 -> {
                // A pause is reported only when a player exists, is paused and the view is not
                // closing. The playback timer is stopped after the lock is released, whatever the
                // check found.
                synchronized((target as VideoPauseTask).adView.lock) {
                    if ((target as VideoPauseTask).adView.player != null
                        && (target as VideoPauseTask).adView.player.paused
                        && !(target as VideoPauseTask).adView.isClosing
                    ) {
                        (target as VideoPauseTask).adView.hostView.setPlaybackState(1)
                        if ((target as VideoPauseTask).adView.eventListener != null) {
                            (target as VideoPauseTask).adView.eventListener.onVideoEvent(VideoEvent.PAUSE)
                        }
                    }
                }
                (target as VideoPauseTask).adView.stopPlaybackTimer()
            }
            24 -> {
                synchronized((target as VideoCommandTask).view.lock) {
                    // When a video view exists, it is wrapped in a black full-size FrameLayout
                    // inserted at index 0 of the container, so it is drawn beneath the container's
                    // other children.
                    if ((target as VideoCommandTask).view.videoView != null) {
                        (target as VideoCommandTask).view.wrapper = FrameLayout((target as VideoCommandTask).view.context)
                        (target as VideoCommandTask).view.wrapper.setBackgroundColor(Color.BLACK)
                        (target as VideoCommandTask).view.wrapper.addView(
                            (target as VideoCommandTask).view.videoView,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        (target as VideoCommandTask).view.container.addView(
                            (target as VideoCommandTask).view.wrapper,
                            0
                        )
                    }
                }
            }
            25 -> {
                val task = target as EndCardTask
                (task.target as FullscreenAdView).visibility = View.INVISIBLE
                // The ad view is hidden. When the host has a web view, that web view gets the
                // end-card resource id so lookups by that id find it, and then it and the close
                // button are shown.
                if ((task.target as FullscreenAdView).hostView.webView != null) {
                    (task.target as FullscreenAdView).hostView.webView.id = R.id.sas_rewarded_video_endcard_webview
                    (task.target as FullscreenAdView).hostView.webView.visibility = View.VISIBLE
                    (task.target as FullscreenAdView).hostView.closeButton.setVisibleState(true)
                }
            }
            26 -> {
                val listener = target as TransitionEndListener
                val view = listener.owner as FullscreenAdView
                view.playbackControls.visibility = View.VISIBLE
            }
            27 -> {
                val listener = target as OrientationListener
                (listener.adView.hostView.context as Activity).requestedOrientation = listener.adView.savedOrientation
            }
            28 -> {
                val task = target as PlaybackTimerTask
                synchronized(task.adView.lock) {
                    // Without a player the tick does nothing and run() returns.
                    if (task.adView.player == null) {
                        return
                    }
                    if (task.adView.isSeeking) {
                        // While seeking, more than 750 ms since the last seek marks the view as
                        // buffering; otherwise buffering is cleared. For example, a seek 500 ms
                        // ago leaves it false, and one 800 ms ago sets it true.
                        val waited = (System.currentTimeMillis() - task.adView.lastSeekTime) > 750
                        if (waited) {
                            task.adView.isBuffering = true
                            if (task.adView.videoView != null) {
                                // Hide and show again to force the video view to redraw
                                task.adView.videoView.visibility = View.GONE
                                task.adView.videoView.visibility = View.VISIBLE
                            }
                        } else {
                            task.adView.isBuffering = false
                        }
                    }
                    val position = task.adView.player.clock.now().toInt()
                    task.adView.playbackControls.setCurrentPosition(position)
                    // startTime holds the position from the previous tick and endTime the wall
                    // time when the position last moved. A stall longer than 1 s sets isReplaying
                    // once and calls setPlaying(true). Past 10 s the timer stops, replay is
                    // disabled and playback is treated as ended.
                    if (position.toLong() == task.startTime) {
                        // Position has not moved since the last tick
                        val elapsed = System.currentTimeMillis() - task.endTime
                        if (elapsed > 1000L && !task.adView.isReplaying) {
                            task.adView.isReplaying = true
                            task.adView.setPlaying(true)
                        }
                        if (elapsed > 10000L) {
                            task.adView.stopPlaybackTimer()
                            task.adView.playbackControls.setReplayEnabled(false)
                            task.adView.onPlaybackEnded()
                        }
                    } else {
                        // Once the position moves again, a replaying view is restored: while
                        // seeking a VideoCommandTask of kind 9 is enqueued, otherwise the playback
                        // is reset, and then both flags are cleared.
                        task.endTime = System.currentTimeMillis()
                        if (task.adView.isReplaying) {
                            if (task.adView.isSeeking) {
                                task.adView.hostView.enqueue(
                                    VideoCommandTask(task.adView, 9),
                                    false
                                )
                            } else {
                                FullscreenAdView.resetPlayback(task.adView)
                            }
                            task.adView.isReplaying = false
                            task.adView.setPlaying(false)
                        }
                    }
                    // The position is kept for the next tick's comparison, and progress is
                    // reported on every tick, stalled ticks included.
                    task.startTime = position.toLong()
                    if (task.adView.eventListener != null) {
                        task.adView.eventListener.onProgress(position.toLong())
                    }
                }
            }
            else -> {
                // Every kind without its own branch reaches this one, so it must carry a
                // PlaybackResetter target.
                val resetter = target as PlaybackResetter
                val view = resetter.adView
                view.setPlaying(false)
            }
        }
    }
}

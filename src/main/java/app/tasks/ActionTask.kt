/*
 * Runs one of several timed jobs on a single target, with the kind chosen at construction deciding
 * both how target is cast and which branch of run executes. Kind 0 captures the foreground
 * activity's view tree and a screenshot as JSON and hands it to an executor. Kind 1 sends one ping
 * or pong frame and reschedules itself on the sender's timer while the interval stays non-zero and
 * the socket is open. Kind 3 ages tracked impressions and kind 6 measures ad viewability. The
 * remaining kinds call a dispatcher, close a resource reached through target, or post work to the
 * main thread.
 */
package app.tasks

import ad.ImpressionTimer
import android.app.Activity
import android.os.Handler
import android.support.v4.media.AdSdkTask
import android.util.Log
import android.view.View
import codec.ReedSolomonDecoder
import com.facebook.internal.m0_2
import com.facebook.t_2
import com.facebook.w_2
import com.neovisionaries.ws.client.WebSocketState
import com.neovisionaries.ws.client.e_2
import com.neovisionaries.ws.client.g_2
import app.facebook.crash.CrashShieldHelper
import ad.display.BaseAdView2
import display.CompleteRunnable
import ad.display.TimerHolder
import ad.display.ViewabilityUpdater
import hierarchy.ViewSerializer
import java.lang.ref.Reference
import java.util.TimerTask
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ad.view.ActionRunnable
import app.category.store.BackgroundTask
import threading.Dispatcher
import threading.MainThread
import tracking.TrackedImpression
import views.ViewFinder
import websocket.ByteUtil
import websocket.Frame
import websocket.FrameSender
import websocket.HeartbeatSender

/**
 * Timer task whose [kind] selects which job [run] performs on [target].
 */
class ActionTask(target: Any, kind: Int): TimerTask() {
  /**
   * Cast in run according to kind, so a mismatched pair throws ClassCastException, which kinds 0
   * and 2 catch and the other kinds let escape.
   */
  @JvmField val target: Any = target
  /**
   * Mutable and read afresh on each run, so changing it redirects the next execution.
   */
  @JvmField var kind: Int = kind

  /**
   * Kind 1 uses this constructor to schedule a new task for the next heartbeat tick.
   */
  constructor(sender: FrameSender) : this(sender, 1)

  constructor(closer: e_2) : this(closer, 2)

  override fun run() {
      when (kind) {
          0 -> {
            // Does app have foreground activity with an android view?
            try {
              val lr = target as AppComponent
              var reference: Reference<*>? = null
              // Every access to AppComponent goes through CrashShieldHelper: if the class is
              // flagged as crashing the call is skipped, and a throw is reported instead of
              // propagating.
              if (!CrashShieldHelper.isCrashing(AppComponent::class.java)) {
                try {
                  reference = lr.reference
                } catch (e: Throwable) {
                  CrashShieldHelper.handleThrowable(AppComponent::class.java, e)
                  reference = null
                }
              }
              val activity = reference!!.get() as Activity?
              val decor: View? = ViewFinder.findRoot(activity)
              // The activity is held through a Reference and may already be cleared; a null
              // activity or missing root view ends the job with nothing sent.
              if (activity == null || decor == null) {
                return
              }
              val aname = activity.javaClass.simpleName

              // Is screenshot support enabled?
              var enabled = false
              // enabled starts false, so a flagged or throwing settings read disables capture.
              if (!CrashShieldHelper.isCrashing(ScreenshotSettings::class.java)) {
                try {
                  enabled = ScreenshotSettings.enabled.get()
                } catch (e: Throwable) {
                  CrashShieldHelper.handleThrowable(ScreenshotSettings::class.java, e)
                }
              }
              if (!enabled) {
                return
              }

              // Create view hierarchy screenshot
              var screen: String? = ""
              if ((null as Boolean?) == true) {
                m0_2.L("CaptureViewHierarchy", "")
              } else {
                // The screenshot is rendered by BackgroundTask on the component's handler thread
                // and waited for here for at most one second; on timeout or failure the error is
                // logged, screen keeps its initial value and the JSON is still built.
                val task = FutureTask(BackgroundTask(decor))
                var handler: Handler? = null
                if (!CrashShieldHelper.isCrashing(AppComponent::class.java)) {
                  try {
                    handler = (target as AppComponent).handler
                  } catch (e: Throwable) {
                    CrashShieldHelper.handleThrowable(AppComponent::class.java, e)
                  }
                }
                handler!!.post(task)
                try {
                  screen = task.get(1, TimeUnit.SECONDS)
                } catch (e: Exception) {
                  Log.e(AppComponent.tag(), "Failed to take screenshot.", e)
                }

                // Create view hierarchy index json
                val viewData = JSONObject()
                // The JSON carries screenname, screenshot and a view array holding the single
                // serialized root; if a put fails, the partly filled object is still sent.
                try {
                  viewData.put("screenname", aname)
                  viewData.put("screenshot", screen)
                  val viewTree = JSONArray()
                  viewTree.put(ViewSerializer.serialize(decor))
                  viewData.put("view", viewTree)
                } catch (e: JSONException) {
                  Log.e(AppComponent.tag(), "Failed to create JSONObject")
                }

                val jsonString = viewData.toString()

                // Hand the view hierarchy index json to the background executor
                val component = target as AppComponent
                // Two guards nest here: one for the AppComponent class and one for this component
                // instance.
                if (!CrashShieldHelper.isCrashing(AppComponent::class.java)) {
                  try {
                    if (!CrashShieldHelper.isCrashing(component)) {
                      try {
                        t_2.c().execute(w_2(8, jsonString, component))
                      } catch (e: Throwable) {
                        CrashShieldHelper.handleThrowable(component, e)
                      }
                    }
                  } catch (e: Throwable) {
                    CrashShieldHelper.handleThrowable(AppComponent::class.java, e)
                  }
                }
              }
            } catch (e: Exception) {
              Log.e(AppComponent.tag(), "UI Component tree indexing failure!", e)
            }
          }
          
          1 -> {
            val ctasktarget = target as FrameSender
            // Interval, socket, counter and the scheduled flag are all read and written while
            // holding the sender's lock.
            synchronized(ctasktarget) {
              // An interval of zero stops heartbeats: no frame is sent and no next tick is
              // scheduled.
              if (ctasktarget.interval == 0L) {
                ctasktarget.scheduled = false
                return
              }
              val aconnection: g_2 = ctasktarget.socket
              var isOpen: Boolean
              synchronized(aconnection.b) {
                isOpen = aconnection.b.a === WebSocketState.OPEN
              }
              if (isOpen) {
                val aconnectioncopy: g_2 = ctasktarget.socket
                val counter = ctasktarget.counter
                var json: ByteArray?
                if (counter == null) {
                  json = null
                } else {
                  json = null
                  try {
                    // Incremented and clamped to at least 1, so a counter that wraps past
                    // Long.MAX_VALUE restarts at 1; e.g. 41 becomes 42 and the text "42" becomes
                    // the payload bytes. A throw leaves json null.
                    counter.value = Math.max(counter.value + 1L, 1L)
                    json = ByteUtil.toBytes(counter.value.toString())
                  } catch (e: Throwable) {
                  }
                }
                val frame: Frame
                // Mode 0 sends opcode 9 (ping in the WebSocket protocol), any other mode opcode 10
                // (pong).
                when ((ctasktarget as HeartbeatSender).mode) {
                  0 -> {
                    frame = Frame()
                    frame.fin = true
                    frame.opcode = 9
                    frame.setPayload(json)
                  }
                  else -> {
                    frame = Frame()
                    frame.fin = true
                    frame.opcode = 10
                    frame.setPayload(json)
                  }
                }
                aconnectioncopy.e(frame)

                var s = true
                // A fresh ActionTask is needed because a TimerTask instance cannot be scheduled
                // twice; a cancelled timer throws IllegalStateException, which leaves scheduled
                // false.
                try {
                  ctasktarget.timer.schedule(
                      ActionTask(ctasktarget),
                      ctasktarget.interval
                  )
                } catch (e: RuntimeException) {
                  s = false
                }
                ctasktarget.scheduled = s
              } else {
                ctasktarget.scheduled = false
              }
            }
          }
          
          2 -> {
            // Failures and a null l are both ignored.
            try {
              (target as e_2).b.a.l?.close()
            } catch (e: Throwable) {
            }
          }
          
          3 -> {
            val impressionTimer = target as ImpressionTimer
            val t = impressionTimer.latest
            // Without a latest measurement the tick does nothing.
            if (t != null) {
              val inView: Boolean = t.inView
              val fraction = t.fraction
              synchronized(impressionTimer) {
                // Out of view counts as zero visible fraction.
                val realFraction = if (inView) fraction else 0.0
                if (impressionTimer.items.size > 0) {
                  // -1 means no elapsed time is known: the first tick, or a player position that
                  // did not move forward.
                  var playerDiff: Long = -1
                  synchronized(impressionTimer.lock) {
                    val player = impressionTimer.player
                    // Without a player, elapsed time is wall-clock time between ticks; e.g. last
                    // 10000 and now 10250 give 250.
                    if (player == null) {
                      // Calculate player time using wallclock time.
                      val now: Long = System.currentTimeMillis()
                      val last: Long = impressionTimer.lastWallTime
                      if (last != -1L) {
                        playerDiff = now - last
                      }
                      impressionTimer.lastWallTime = now
                    } else {
                      val now: Long = player.currentPosition
                      val last: Long = impressionTimer.lastPosition
                      // A seek backwards yields -1 for this tick but still records the new
                      // position as the baseline.
                      if (last != -1L && now > last) {
                        playerDiff = now - last
                      }
                      impressionTimer.lastPosition = now
                    }
                  }
                  // Expired items are gathered first and removed afterwards, since removing during
                  // the loop would throw ConcurrentModificationException.
                  val remove: MutableList<TrackedImpression> = ArrayList<TrackedImpression>()
                  for (vm in impressionTimer.items) {
                    if (impressionTimer.isExpired(vm, realFraction, playerDiff)) {
                      remove.add(vm)
                    }
                  }
                  impressionTimer.items.removeAll(remove)
                }
              }
            }
          }
          
          4 -> {
            // Passes this task to the main thread under code 9.
            MainThread.handler().post(ActionRunnable(this, 9))
          }
          
          5 -> {
            val sdread = target as Dispatcher
            // Runs on the timer thread, not the main thread.
            sdread.perform()
          }
          
          6 -> {
            val h = target as TimerHolder
            val u = h as ViewabilityUpdater
            val sptr: BaseAdView2 = u.adView
            try {
              val v = sptr.viewabilityMeter.measure()
              // Visible only above half shown; a fraction of exactly 0.5 counts as not visible.
              u.visible = v.inView && v.fraction > 0.5
              u.updateViewability(false)
              // Uses expandParentContainer's context when the container and its context are both
              // non-null, otherwise the ad view's own.
              val context = (if (sptr.expandParentContainer != null && sptr.expandParentContainer!!.context != null) sptr.expandParentContainer!! else sptr).context
              val ads = ReedSolomonDecoder(u, context)
              MainThread.handler().post(AdSdkTask(ads, CompleteRunnable(u), 15))
            } catch (e: Exception) {
            }
            // Set after the try, so it is set even when measurement throws.
            h.running = true
          }
          else -> {
            // Any kind outside 0 to 6 posts this task to the main thread under code 19.
            MainThread.handler().post(ActionRunnable(this, 19))
          }
      }
    }}

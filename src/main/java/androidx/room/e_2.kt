/*
 * A Runnable that holds one integer code and three untyped objects, and on run() picks a branch by
 * the code. Each branch casts the objects to the types it needs, then either passes them to a
 * static helper or does the work itself: analytics events, a queue tracker update, reward
 * delivery, login completion, a byte write or a session update. The fields are set once in a
 * constructor and never changed, so each instance performs one fixed action. The code fixes both
 * the argument types and the order in which the objects reach the branch.
 */
package androidx.room

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout

import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.common.collect.h0_2
import com.google.firebase.crashlytics.internal.common.Utils
import com.ironsource.cd_2
import com.ironsource.dj_2
import com.ironsource.e4_2
import com.ironsource.e6_2
import com.ironsource.kh_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.r3_2
import com.ironsource.th_2
import com.ironsource.uf_2
import com.ironsource.vh_2
import com.ironsource.xf_2
import com.ironsource.y4_2
import com.mopub.common.MoPubReward
import com.mopub.common.logging.MoPubLog
import com.mopub.mobileads.AdAdapter
import com.mopub.mobileads.MoPubRewardedAdListener
import com.mopub.mobileads.MoPubRewardedAdManager
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.ironsourceads.InitListener
import com.unity3d.ironsourceads.InitRequest
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView

import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import video.ContractController
import video.ContractHolder

import media.MediaEvent
import media.PeriodId
import media.PlayerListener
import media.ViewBindingBase

import player.EventListener2
import player.Format
import player.FormatEvent
import player.PlayerCore
import player.PlayerHolder
import player.ReedSolomonDecoder
import player.SettingsBindingBase

import analytics.EventCollector

import decoder.FragmentModule

import dispatch.AppComponent
import dispatch.OverlayController

import session.ProgressTimerHolder
import session.SessionCallback
import session.SessionListener
import session.SessionResponse

import util.Platform

/**
 * Runnable that performs one of several deferred actions, selected by [b_3],
 * on the objects held in [c_3], [d] and [f].
 */
class e_2 : Runnable {
    /**
     * Selects the branch in run(). Codes 0 to 9 and 11 to 28 have their own branches. Code 10 and
     * any code outside that range fall through to the WebView branch.
     */
    @JvmField
    val b_3: Int
    /**
     * The primary object of the action. In most branches it is the receiver or first argument. In
     * codes 19 and 21 it is an error passed first, and the helper object comes last. The fields d
     * and f carry the second and third values.
     */
    @JvmField
    val c_3: Any?
    @JvmField
    val f: Any?
    @JvmField
    val d: Any?

    constructor(type : Int,
                argument : String?,
                target:Any?,
                extra:Any?
    ) {
        // The first overload takes the code first and a String argument. It stores target in c_3,
        // argument in d and extra in f, so the field order differs from the parameter order.
        this.b_3 = type
        this.c_3 = target
        this.f = extra
        this.d = argument
    }

    constructor(
        target: Any?,
        argument: Any?,
        type: Int,
        extra: Any?
    ) {
        // The overloads build the same field mapping. They differ in where the Int sits and in
        // whether the argument must be a String, which is what tells the two signatures apart.
        this.b_3 = type
        this.c_3 = target
        this.d = argument
        this.f = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Casts to non-null types throw if the field is null or of another type. Nullable casts
        // let null reach the callee.
        when (this.b_3) {
            // Codes 0 and 1 hand the same database and String to different static methods. Code 0
            // passes an Array as the third value and code 1 passes a List.
            0 -> {
                QueryInterceptorDatabase.g(
                    this.c_3 as QueryInterceptorDatabase,
                    this.d as String?,
                    this.f as Array<Any?>?
                )
            }
            18 -> {
                kh_2.j(
                    this.c_3 as kh_2?,
                    this.d as String?,
                    this.f as Activity?
                )
            }
            22 -> {
                th_2.m(
                    this.c_3 as th_2?,
                    this.d as String?,
                    this.f as Activity?
                )
            }
            // Codes 15 to 17 and 22 each pass the object in c_3 first, followed by the two values
            // from d and f.
            16 -> {
                e4_2.b(
                    this.c_3 as e4_2?,
                    this.d as ImpressionDataListener?,
                    this.f as ImpressionData?
                )
            }
            17 -> {
                e6_2.b(
                    this.c_3 as e6_2?,
                    this.d as uf_2?,
                    this.f as cd_2?
                )
            }
            15 -> {
                dj_2.Q(
                    this.c_3 as dj_2?,
                    this.d as AdapterNativeAdData?,
                    this.f as AdapterNativeAdViewBinder?
                )
            }
            1 -> {
                QueryInterceptorDatabase.k(
                    this.c_3 as QueryInterceptorDatabase,
                    this.d as String?,
                    this.f as List<*>?
                )
            }
            6 -> {
                // Code 6 expects d to be a Pair whose first value is an Int window index and whose
                // second is a PeriodId. The error goes to the collector behind the decoder owner's
                // event receiver.
                val decoder = this.c_3 as ReedSolomonDecoder
                val entry = this.d as Pair<*, *>
                val error = this.f as Exception?
                val receiver = (decoder.owner as PlayerHolder).eventReceiver
                val windowIndex = entry.first as Int
                val periodId = entry.second as PeriodId?
                (receiver as EventCollector).reportError(windowIndex, periodId, error)
            }
            // Codes 19 and 21 receive the error and ad info first and the helper object last, the
            // reverse of codes 18 and 22.
            19 -> {
                kh_2.k(
                    this.c_3 as IronSourceError?,
                    this.d as AdInfo?,
                    this.f as kh_2?
                )
            }
            2 -> {
                com.applovin.impl.sdk.network.b.e(
                    this.c_3 as com.applovin.impl.sdk.network.b?,
                    this.d as com.applovin.impl.sdk.network.d?,
                    this.f as AppLovinPostbackListener?
                )
            }
            13 -> {
                // Codes 13 and 7 send a FormatEvent built from the collector's current event info.
                // Code 13 uses event id 1017 with a final argument of 1. Code 7 uses 1009 with 0.
                // They also reach the collector by different owner paths.
                val holder = this.c_3 as ContractHolder
                val format = this.d as Format?
                val evaluation = this.f as FragmentModule?
                val controller = holder.controller as ContractController
                val apiLevel = Platform.apiLevel
                val core: PlayerCore = (controller as EventListener2).player
                val collector = core.analytics as EventCollector
                val info = collector.currentEventInfo()
                collector.sendEvent(info, 1017, FormatEvent(info, format, evaluation, 1))
            }
            5 -> {
                // Code 5 replaces the tracker's queue with the built list. For example, if the
                // list is [p1, p2], firstPeriod becomes p1 and latestPeriod becomes the given
                // periodId, which must then be non-null. An empty list leaves both unchanged. The
                // playing period is resolved only if none is set, and the tracker is then updated
                // from a fresh player snapshot.
                val settings = this.c_3 as SettingsBindingBase
                val builder = this.d as h0_2
                val periodId = this.f as PeriodId?
                val list: ImmutableList<*> = builder.I()
                val collector = settings.collector as EventCollector
                val player = collector.player
                // Throws if the collector has no player, before the tracker is touched.
                Objects.requireNonNull(player)
                val tracker = collector.queueTracker
                tracker.queue = ImmutableList.n(list)
                if (!list.isEmpty()) {
                    tracker.firstPeriod = list[0] as PeriodId
                    Objects.requireNonNull(periodId)
                    tracker.latestPeriod = periodId
                }
                if (tracker.playingPeriod == null) {
                    tracker.playingPeriod = analytics.AuthManager.resolvePlayingPeriod(
                        player,
                        tracker.queue,
                        tracker.firstPeriod,
                        tracker.periodInfo
                    )
                }
                tracker.update(player.snapshot())
            }
            23 -> {
                vh_2.d(
                    this.c_3 as Context?,
                    this.d as LevelPlayInitRequest?,
                    this.f as LevelPlayInitListener?
                )
            }
            24 -> {
                xf_2.d(
                    this.c_3 as InitRequest?,
                    this.d as Context?,
                    this.f as InitListener?
                )
            }
            14 -> {
                Utils.e(
                    this.c_3 as Callable<Any?>?,
                    this.d as Executor?,
                    this.f as TaskCompletionSource<Any?>?
                )
            }
            25 -> {
                y4_2.I(
                    this.c_3 as y4_2?,
                    this.d as View?,
                    this.f as FrameLayout.LayoutParams?
                )
            }
            26 -> {
                // Code 26 keeps the passed reward unless it is successful and a reward is stored
                // for this adapter, in which case the stored one wins.
                val adapter = this.c_3 as AdAdapter?
                var reward = this.f as MoPubReward
                val currency = this.d as String?
                val storedReward = MoPubRewardedAdManager.l.d.f.get(adapter) as MoPubReward?
                if (reward.isSuccessful && storedReward != null) {
                    reward = storedReward
                }
                val currencies = HashSet<String?>()
                // TextUtils.isEmpty is true for both null and "". In that case every currency the
                // manager returns for the adapter is reported, otherwise only the given one.
                if (TextUtils.isEmpty(currency)) {
                    currencies.addAll(MoPubRewardedAdManager.l.d.a(adapter))
                } else {
                    currencies.add(currency)
                }
                MoPubLog.log(MoPubLog.AdLogEvent.SHOULD_REWARD, Integer.valueOf(reward.amount), reward.label)
                // With no listener registered, the reward is logged but nobody is notified.
                val listener: MoPubRewardedAdListener? = MoPubRewardedAdManager.l.e
                listener?.onRewardedAdCompleted(currencies, reward)
            }
            20 -> {
                r3_2.c.c(
                    this.c_3 as r3_2?,
                    this.d as String?,
                    this.f as r3_2.d?
                )
            }
            7 -> {
                val decoder = this.c_3 as ReedSolomonDecoder
                val format = this.d as Format?
                val evaluation = this.f as FragmentModule?
                val listener = decoder.owner as EventListener2
                val apiLevel = Platform.apiLevel
                val core: PlayerCore = listener.player
                val collector = core.analytics as EventCollector
                val info = collector.currentEventInfo()
                collector.sendEvent(info, 1009, FormatEvent(info, format, evaluation, 0))
            }
            21 -> {
                th_2.r(
                    this.c_3 as IronSourceError?,
                    this.d as AdInfo?,
                    this.f as th_2?
                )
            }
            3 -> {
                // Code 3 calls m and then r with the bundle. A FacebookException from either call
                // leads to r being called with a null bundle and the exception.
                val handler = this.c_3 as CustomTabLoginMethodHandler
                val request = this.d as LoginClient.Request
                val values = this.f as Bundle
                try {
                    handler.m(values, request)
                    handler.r(request, values, null)
                } catch (e: FacebookException) {
                    handler.r(request, null, e)
                }
            }
            27 -> {
                // Codes 27 and 28 pass f before d, unlike most other branches.
                LoadOperationState.b(
                    this.c_3 as LoadOperationState?,
                    this.f as UnityAds.UnityAdsLoadError?,
                    this.d as String?
                )
            }
            4 -> {
                // Code 4 must catch FacebookServiceException before FacebookException, because in
                // the Facebook SDK the former extends the latter. In the reverse order, the
                // service error's details would never be reported.
                val handler = this.c_3 as NativeAppLoginMethodHandler
                val request = this.d as LoginClient.Request
                val extras = this.f as Bundle
                try {
                    handler.m(extras, request)
                    handler.s(extras, request)
                } catch (e: FacebookServiceException) {
                    val error: FacebookRequestError = e.c
                    // The service error passes values taken from its request error. A plain
                    // FacebookException passes only its message.
                    handler.r(request, error.f, error.d(), error.c.toString())
                } catch (e: FacebookException) {
                    handler.r(request, null, e.message, null)
                }
            }
            28 -> {
                SdkProperties.a(
                    this.c_3 as IUnityAdsInitializationListener?,
                    this.f as UnityAds.UnityAdsInitializationError?,
                    this.d as String?
                )
            }
            9 -> {
                // Codes 9 and 8 forward the binding's or component's window index and period id
                // along with the event or error.
                val binding = this.c_3 as ViewBindingBase
                val listener = this.d as PlayerListener
                val event = this.f as MediaEvent?
                listener.dispatch(binding.windowIndex, binding.periodId, event)
            }
            8 -> {
                val component = this.c_3 as AppComponent
                val controller = this.d as OverlayController
                val error = this.f as Exception?
                controller.onError(component.windowIndex, component.periodId, error)
            }
            12 -> {
                val holder = this.c_3 as ProgressTimerHolder
                val bytes = this.d as ByteArray?
                try {
                    // Any exception from the write is caught here and never leaves run().
                    holder.output.write(bytes)
                } catch (e: Exception) {
                    if (!holder.owner.closed) {
                        Objects.requireNonNull(holder.owner.logger)
                    }
                }
            }
            11 -> {
                // Code 11 always records the session id and refreshes the session. A non-null
                // state is first stored under the response id, and the session is marked dirty.
                val callback = this.c_3 as SessionCallback
                val sessionId = this.d as String?
                val response = this.f as SessionResponse
                val listener = callback.parent.listener as SessionListener
                listener.sessionId = sessionId
                val state = response.state()
                val session = listener.session
                if (state != null) {
                    val registry = session.registry
                    val id = response.id()
                    registry.store.states.put(id, state)
                    session.dirty = true
                }
                session.refresh()
            }
            else -> {
                // Every code not matched above lands here, so an unknown code is not rejected. It
                // runs this branch, and its casts throw if the fields hold other types.
                WebView.a(
                    this.c_3 as WebView?,
                    this.d as String?,
                    this.f as ValueCallback<*>?
                )
            }
        }
    }

}

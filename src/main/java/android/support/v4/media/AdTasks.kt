/*
 * A single Runnable that carries out many unrelated ad and billing jobs, chosen by the integer
 * type; target and value are untyped slots whose expected types change from one type to the next.
 * One of three constructors fills the slots, and run casts them to what the chosen job needs. Some
 * branches post more work to the UI thread or a new thread. Most branches only read the slots, but
 * the snapshot branch writes its bitmap back into value, and the insets branch fills the IntArray
 * passed in value. A type with no branch of its own takes the native video playback path, which
 * expects an AdPlaybackController as target.
 */
package android.support.v4.media

import ad.view.AdContentView
import adcontainer.ContainerReference
import adcontainer.InnerContainer
import app.adform.AdUtils
import adview.AdLoadManager
import ad.display.AdPlaybackController
import adview.AdViewTask
import ad.display.BaseAdView2
import ad.display.VideoCommandTask
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import android.view.View
import app.ads2.InlineBannerView
import billing.BillingBroadcastManager
import billing.BillingClient
import billing.BillingConstants
import billing.BillingResult
import co.braterix.R
import co.braterix.presentation.main.common.billing.BillingPurchaseListener
import com.ixridor.sdk.controllers.VideoOverlayStateController.State
import com.ixridor.sdk.controllers.VisibilityStateController
import com.ixridor.sdk.controllers.c1_2
import com.ixridor.sdk.network.entities.AdformEnum
import com.ixridor.sdk.network.entities.Dimen
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.google.android.gms.internal.play_billing.zzb
import com.smartadserver.android.library.exception.SASAdDisplayException
import com.smartadserver.android.library.exception.SASAdTimeoutException
import com.smartadserver.android.library.exception.SASNoAdToDeliverException
import com.smartadserver.android.library.model.SASNativeVideoAdElement
import app.di.AdRequestHandler
import app.di.DataProvider
import ui.dialog.DialogClickListener
import futures.ResultCallback
import logging.Logger
import app.sas.view.AdPlacementOptions
import app.sas.view.ExpandableAdState
import ui.player.ClickDispatcher
import report.ReedSolomonDecoder
import sdkinfo.LibraryInfo
import text.ToStringBuilder
import transparency.TransparencyReportTask
import app.billing.StringUtils
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Runnable that performs one of the embedded ad SDKs' tasks (Adform banners and video, Smart
 * AdServer views, transparency reports and GMA mediation callbacks, Play Billing internals),
 * selected by [type]. Moved out of [o_2], which keeps the app's start-up tasks.
 */
class AdSdkTask(
    @JvmField var type: Int,
    @JvmField val target: Any?,
    @JvmField var value: Any?
) : Runnable {
    /**
     * Takes the owner first but stores it in value, with the type last, so the argument order
     * differs from the primary constructor's.
     */
    constructor(owner: Any?, target: Any?, type: Int) : this(type, target, owner)

    /**
     * Sets type 26, the view snapshot, with the view as target and value left null until run
     * stores the bitmap.
     */
    constructor(view: BaseAdView2) : this(
        26,
        view,
        null
    )

    constructor(view: BaseAdView2, variant: Int) : this(view)

    /**
     * Each branch casts target and value to its own types, so a mismatched pair throws
     * ClassCastException at the cast, unless that cast sits inside one of the try blocks that
     * catch Exception or Throwable.
     */
    override fun run() {
        when (type) {
            5 -> {
                AdUtils.nextId
            }

            // Type 6 stores ON_RESUME as the world state before calling a(), so that call runs
            // with the resume state already set.
            6 -> {
                val visibilityController = value as VisibilityStateController
                visibilityController.b = VisibilityStateController.WorldState.ON_RESUME
                visibilityController.a()
            }

            // Type 7 resizes a banner's inner container: it records the container in the
            // controller, takes the rect returned for the controller's data and the view and root
            // screen rects, has the container compute its resized rect, moves the rect back on
            // screen if needed, applies it and retains the container.
            7 -> {
                val bannerView = target as InlineBannerView;
                val innerContainer = value as InnerContainer;
                val resizeController = bannerView.resizeController
                resizeController.f = ContainerReference(innerContainer)
                val viewRect = resizeController.b.c.viewRect
                val rootViewRectInScreen = resizeController.b.c.rootViewRectInScreen
                val rect =
                    kotlin.jvm.internal.e_2.a(resizeController.d, rootViewRectInScreen, viewRect, false)
                val resizedRect = innerContainer.computeResizeRect(resizeController.d.i, rect)

                // Moves the resized area back inside the visible root view
                if (!rootViewRectInScreen.contains(resizedRect)) {
                    // The overflow checks test resizedRect but shift by rect's own overhang, and
                    // the left and top clamps run after the shifts, so a clamp overrides a shift.
                    // Example: root right 1000, rect left 900 right 1100, resized right 1100, so
                    // left becomes 900 - (1100 - 1000) = 800 and rect moves to x 800.
                    var left = rect.left
                    var top = rect.top
                    if (resizedRect.right > rootViewRectInScreen.right) {
                        left -= rect.right - rootViewRectInScreen.right
                    }
                    if (resizedRect.bottom > rootViewRectInScreen.bottom) {
                        top -= rect.bottom - rootViewRectInScreen.bottom
                    }
                    if (resizedRect.left < rootViewRectInScreen.left) {
                        left = rootViewRectInScreen.left
                    }
                    if (resizedRect.top < rootViewRectInScreen.top) {
                        top = rootViewRectInScreen.top
                    }
                    rect.offsetTo(left, top)
                }
                resizeController.c(
                    innerContainer,
                    rect,
                    resizeController.d,
                    false,
                    true
                )
                // Runs only after the resize call, so the container is retained once its new rect
                // has been applied.
                bannerView.retainController.retain(innerContainer)
            }

            // Type 8 does nothing once the banner is destroyed. For an inner container it
            // refreshes the controller first, so the position copied into the container is
            // current, and it takes the banner's width and height as the container's size.
            8 -> {
                val bannerContainer = target as InlineBannerView;
                if (!bannerContainer.isDestroyed) {
                    // value is cast to AdContentView in every case, so applyProperties also runs
                    // for an inner container, after its layout.
                    if (value is InnerContainer) {
                        bannerContainer.containerController.refresh()
                        val bannerContainer2 = value as InnerContainer
                        bannerContainer2.setCurrentPosition(bannerContainer.containerController.currentPosition)
                        bannerContainer2.setSize(Dimen(bannerContainer.width, bannerContainer.getHeight()))
                        bannerContainer2.applyLayout()
                    }
                    (value as AdContentView).applyProperties()
                }
            }

            // Type 9 builds a video container for a banner that is still alive and gives it the
            // banner's fullscreen controller. The preparing steps run only when videoContainer.h
            // is not null, but the banner's load controller starts either way.
            9 -> {
                val bannerContainer = target as InlineBannerView;
                if (!bannerContainer.isDestroyed) {
                    val videoContainer = com.ixridor.sdk.containers.b(
                        bannerContainer.context,
                        bannerContainer.innerListener,
                        bannerContainer,
                        bannerContainer.videoPlayerSkinType,
                        AdformEnum.VideoPlayerType.AD_PLAYER
                    )
                    videoContainer.setFullscreenController(
                        bannerContainer.fullscreenController
                    )
                    val settings = bannerContainer.videoSettings.clone()
                    StringUtils.checkNull(value)
                    if (null != videoContainer.h) {
                        videoContainer.s = settings
                        videoContainer.k.a(settings, State.PREPARING)
                        videoContainer.q = c1_2(
                            videoContainer.context,
                            AdUtils.getAvailableSize(videoContainer.context)
                        )
                        c1_2.a()
                        videoContainer.h.y()
                    }
                    bannerContainer.loadController.start()
                }
            }

            // Type 10 passes a billing result, with a null purchase list, to the purchases
            // listener held by the broadcast manager. When no listener is set, it only logs
            // through the billing library.
            10 -> {
                val client = value as BillingClient;
                val result = target as BillingResult;
                val bm = client.broadcastHolder.manager;
                val any = (bm as BillingBroadcastManager).purchasesListener
                if (null != any) {
                    (any as BillingPurchaseListener).onPurchasesUpdated(result, null);
                } else {
                    zzb.zzk("BillingClient", "No valid listener is set in BroadcastManager");
                }

            }

            // Type 11 is a timeout guard: a future that is still running is cancelled with
            // interruption, and then the optional fallback runnable in target runs on this thread.
            // A future that has already finished or been cancelled leaves the fallback unrun.
            11 -> {
                val future = value as Future<*>
                if (!future.isDone && !future.isCancelled) {
                    val runnable = target as Runnable?
                    future.cancel(true);
                    zzb.zzk("BillingClient", "Async task is taking too long, cancel it!");
                    if (null != runnable) {
                        runnable.run();
                    }
                }
            }

            // Type 12 reports a timeout to a billing listener: the timeout result is logged first,
            // then given to the listener with an empty list rather than null.
            12 -> {
                val client = value as BillingClient
                val listener = target as androidx.core.view.inputmethod.a_2
                val billingLogger = client.billingLogger
                val result = BillingConstants.timeoutResult
                billingLogger.logBillingEvent(helpers.f_2.t(24, 7, result))
                listener.b(result, ArrayList());
            }

            // Type 13 completes a ResultCallback from the future in value. An ExecutionException
            // hands its cause to onFailure, while a RuntimeException or Error is handed over as it
            // is.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = target as ResultCallback<Any?>;
                val localObject: Any?
                try {
                    localObject = com.ibm.icu.impl.m_2.q(value as Future<*>);
                } catch (exec: ExecutionException) {
                    callback.onFailure(exec.cause);
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e);
                    return
                } catch (e: Error) {
                    callback.onFailure(e);
                    return
                }
                // Each failure path returns before this line, so onSuccess and onFailure never
                // both run for one task.
                callback.onSuccess(localObject);
            }

            // Type 14 starts a new thread for the transparency report task, passing this task to
            // it, so that work stays off the caller's thread.
            14 -> {
                Thread(TransparencyReportTask(this)).start();
            }

            // Type 15 builds the transparency report dialog from the decoder's context. The send
            // button gets a listener built from this task and the adapter, and the cancel button
            // gets a DialogClickListener with this task and 0. Any Throwable while building or
            // showing the dialog is caught and dropped, and no dialog appears.
            15 -> {
                try {
                    val context = (value as ReedSolomonDecoder).context as Context
                    val adapter =
                        com.smartadserver.android.library.components.transparencyreport.a_2(context)
                    val ab = AlertDialog.Builder(context).setAdapter(adapter, null)
                    val resources = context.getResources()
                    LibraryInfo.getSharedInstance()
                    val alert = ab.setTitle(
                        resources!!.getString(
                            R.string.sas_transparencyreport_dialog_report_title,
                            "7.19.1"
                        )
                    )
                        .setPositiveButton(
                            context.getResources()
                                .getString(R.string.sas_transparencyreport_dialog_report_button_send),
                            com.ixridor.sdk.controllers.i0_2(this, adapter)
                        )
                        .setNegativeButton(
                            context.getResources()
                                .getString(R.string.sas_transparencyreport_dialog_report_button_cancel),
                            DialogClickListener(this, 0)
                        ).create()
                    // The adapter is given the dialog before it is shown.
                    adapter.b = alert
                    alert.show();
                    // The button is read after show(), because an AlertDialog sets up its buttons
                    // only then. The send button starts disabled, and a null button is left alone.
                    val button: View? = alert.getButton(AlertDialog.BUTTON_POSITIVE)
                    if (null != button) {
                        button.isEnabled = false
                    }

                } catch (th: Throwable) {
                }

            }

            // Type 16 starts the report intent only when some activity resolves it, which keeps
            // startActivity from throwing ActivityNotFoundException in the common case.
            16 -> {
                val rsDecoder = target as ReedSolomonDecoder
                var success = false;
                try {
                    val packageManager = (rsDecoder.context as Context).getPackageManager()
                    if ((rsDecoder.intent as Intent).resolveActivity(packageManager) != null) {
                        (rsDecoder.context as Context).startActivity(rsDecoder.intent as Intent);
                        success = true;
                    }
                } catch (e: Throwable) {
                    Log.e(
                        "SASTransparencyReport",
                        "Open failed: ",
                        e
                    )
                }
                // success stays false when no activity resolves the intent or starting it threw.
                // Only then is the cannot-send dialog shown, using the context of the decoder
                // reached through value, and a failure to show it is caught and dropped.
                if (!success) {
                    try {
                        AlertDialog.Builder(((value as n_2).c_3 as ReedSolomonDecoder).context as Context)
                            .setMessage(R.string.sas_transparencyreport_dialog_cannot_send_report_email)
                            .setNeutralButton(
                                android.R.string.ok,
                                DialogClickListener(this, 1)
                            )
                            .show()
                    } catch (error: Throwable) {
                    }
                }
            }

            // Type 17 expands the ad view with the string in value. Expanding is refused and
            // logged when the state is null, loading or hidden, and a view that is already
            // expanded has its state set to expanded again before expand runs.
            17 -> {
                val adState = target as ExpandableAdState;
                // isLoading is false when the view has no web view client. A client that is still
                // loading makes the expand complete at once.
                val isLoading = if (adState.adView.getWebViewClient() != null) adState.adView.getWebViewClient().isLoading else false

                if (adState.state != null && !"loading".equals(adState.state) && !"hidden".equals(adState.state)) {
                    if (adState.adView.isExpanded) {
                        adState.setState("expanded", true);
                    }

                    adState.adView.expand(
                        value as String?, -1, -1, 0, 0,
                        true, true, adState.placementOptions.useCustomClose.not(), adState.placementOptions.isModal, true
                    );
                    val isInterstitialPlacement = "interstitial".equals(adState.getPlacementType());
                    // Without animation, or while loading, the expand completes here. With
                    // animation, only placements that are neither interstitial nor native video
                    // post an AdViewTask wrapping a ClickDispatcher to the UI thread, and the
                    // other animated cases end the branch with nothing further.
                    if (!adState.expandConfig.animated || isLoading) {
                        adState.completeExpand(isLoading);
                    } else {
                        if (!isInterstitialPlacement && adState.adView.getCurrentAdElement() !is SASNativeVideoAdElement) {
                            val adView = adState.adView
                            val dispatcher = ClickDispatcher(this, 4)
                            adView.executeOnUiThread(AdViewTask(adView, dispatcher, 1), false)
                        }
                    }
                } else {
                    Logger.getInstance().debug(
                        "e",
                        "CAN NOT EXPAND: invalid state : ${adState.state}"
                    );
                }
            }

            // Types 18, 19 and 20 report a Smart AdServer load failure to a GMA custom event
            // listener for a banner, an interstitial or a native ad. Each maps the exception the
            // same way: no ad to deliver gives 3, a timeout gives 2, and any other exception, or
            // null, gives 0.
            18 -> {
                val exception = value as Exception?
                val callbackListener = target as com.ibm.icu.impl.number.a0_2;
                (callbackListener.c_3 as CustomEventBannerListener).onAdFailedToLoad(
                    when (exception) {
                        is SASNoAdToDeliverException -> 3;
                        is SASAdTimeoutException -> 2;
                        else -> 0;
                    }
                );
            }

            // Same mapping as type 18, sent to the interstitial listener held by the same wrapper
            // class.
            19 -> {
                val exception = value as Exception?
                val callbackListener = target as com.ibm.icu.impl.number.a0_2;
                (callbackListener.c_3 as CustomEventInterstitialListener).onAdFailedToLoad(
                    when (exception) {
                        is SASNoAdToDeliverException -> 3;
                        is SASAdTimeoutException -> 2;
                        else -> 0;
                    }
                );
            }

            // Same mapping, but here the native listener is held by an AdRequestHandler.
            20 -> {
                val exception = value as Exception?
                val callbackListener = target as AdRequestHandler;
                (callbackListener.callback as CustomEventNativeListener).onAdFailedToLoad(
                    when (exception) {
                        is SASNoAdToDeliverException -> 3;
                        is SASAdTimeoutException -> 2;
                        else -> 0;
                    }
                );
            }

            // Type 21 swaps web content for native video: the web container, if any, is hidden,
            // and the video view is made visible (0 is View.VISIBLE) unless i() on the element
            // returns true. The video layer is then shown.
            21 -> {
                val baseAdView = target as BaseAdView2;
                baseAdView.webViewContainer?.setVisibility(View.GONE);
                if (!(value as SASNativeVideoAdElement).i()) {
                    baseAdView.nativeVideoView.setVisibility(0);
                }
                BaseAdView2.showNativeVideoLayer(baseAdView);
            }

            22 -> {
                val baseAdView = target as BaseAdView2;
                baseAdView.prepareForLoad();
                val callback = com.facebook.i0_2(baseAdView.adLoadManager, baseAdView.loadListener, true)
                try {
                    StringUtils.checkNull(value)
                    throw NullPointerException("")
                } catch (e: Exception) {
                    callback.a(e);
                }
            }

            23 -> {
                val wvContainer = target as BaseAdView2
                val jsScript = value as String?

                val webViewContainer = wvContainer.webViewContainer
                if (webViewContainer.paused) {
                    webViewContainer.webView.evaluateJavascript(jsScript, null)
                }
            }

            // Type 25 fills value, an IntArray of at least four slots in left, top, right, bottom
            // order, with the gaps around the expand parent view. It does so only when that view
            // is the ad's content view, and an Exception leaves the array as it stands.
            25 -> {
                val baseAdView = target as BaseAdView2

                try {
                    val presenterView = baseAdView.expandParentView
                    if (presenterView != null && presenterView === BaseAdView2.getAdContentView(baseAdView)) {
                        // When window insets are available, a side takes its system inset only
                        // where the visible frame pulls in from the view's edge; every other slot
                        // keeps what the caller put there.
                        if (presenterView.rootWindowInsets != null) {
                            val insets = presenterView.rootWindowInsets
                            val rect = Rect()
                            presenterView.getWindowVisibleDisplayFrame(rect)
                            if (rect.left > 0) {
                                (value as IntArray)[0] = insets.systemWindowInsetLeft
                            }
                            if (rect.top > 0) {
                                (value as IntArray)[1] = insets.systemWindowInsetTop
                            }
                            if (rect.right != presenterView.width) {
                                (value as IntArray)[2] = insets.systemWindowInsetRight
                            }
                            if (rect.bottom != presenterView.height) {
                                (value as IntArray)[3] = insets.systemWindowInsetBottom
                            }
                        } else {
                            // Without insets, the gaps are measured from the visible frame.
                            // Example: a 1080 by 1920 view with a frame of left 0, top 60, right
                            // 1080 and bottom 1800 gives 0, 60, 0 and 120, and the max with 0
                            // keeps a frame larger than the view from giving a negative gap.
                            val rect = Rect()
                            presenterView.getWindowVisibleDisplayFrame(rect)
                            val array = value as IntArray
                            array[0] = rect.left
                            array[1] = rect.top
                            array[2] = Math.max(0, presenterView.getWidth() - rect.right)
                            (value as IntArray)[3] = Math.max(0, presenterView.getHeight() - rect.bottom)
                        }
                    }
                } catch (exception: Exception) {
                }
            }

            // Type 26 snapshots the ad view: a native video element with a video view gives the
            // texture view's bitmap, and anything else is drawn into a new ARGB_8888 bitmap of the
            // measured size.
            26 -> {
                val baseAdView = target as BaseAdView2
                try {
                    val bitmap: Bitmap?
                    if (baseAdView.getCurrentAdElement() is SASNativeVideoAdElement && baseAdView.nativeVideoView != null) {
                        bitmap = baseAdView.nativeVideoView.getTextureViewBitmap()
                    } else {
                        bitmap = Bitmap.createBitmap(
                            baseAdView.getMeasuredWidth(),
                            baseAdView.getMeasuredHeight(),
                            Bitmap.Config.ARGB_8888
                        )
                        baseAdView.draw(Canvas(bitmap))
                    }
                    // The bitmap replaces value and may be null when it comes from the texture
                    // view. If creating or drawing throws, for example because a zero measured
                    // width or height makes createBitmap throw, value keeps its earlier content.
                    value = bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Type 28 applies the placement options in value, which may be null, to the controller
            // of the load manager reached through target.
            28 -> ((target as com.facebook.i0_2).f as AdLoadManager).controller.applyPlacementOptions(true, value as AdPlacementOptions?)

            else -> {
                // Every type without its own branch lands here: it shows the native video ad in
                // value on the controller's view, resets the MRAID state to default and posts a
                // VideoCommandTask with 13 to the UI thread. All three steps share one try, so a
                // SASAdDisplayException skips the state change and the posted task.
                val adPlaybackController = target as AdPlaybackController
                try {
                    adPlaybackController.adView
                        .showNativeVideoAd(value as SASNativeVideoAdElement?, 5000, false)
                    adPlaybackController.adView
                        .getMRAIDController().setState("default")
                    val nativeVideoAdLayer = adPlaybackController.adView
                        .getNativeVideoAdLayer()
                    nativeVideoAdLayer.parentAdView.executeOnUiThread(
                        VideoCommandTask(
                            nativeVideoAdLayer,
                            13
                        ), false
                    )
                } catch (e: SASAdDisplayException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * For type 13, the text names this class and links a new DataProvider holding the result
     * callback after the builder's current tail, which then becomes the new tail; every other type
     * uses Object's default text.
     */
    override fun toString(): String {
        when (type) {
            13 -> {
                val builder = ToStringBuilder(AdSdkTask::class.java.simpleName, 0)
                val future = target as ResultCallback<*>;
                val dataProvider = DataProvider(null);
                (builder.tail as DataProvider).next = dataProvider;
                builder.tail = dataProvider;
                dataProvider.target = future;
                return builder.toString()
            }
            else -> {
                val value = super.toString();
                return value
            }
        }
    }
}

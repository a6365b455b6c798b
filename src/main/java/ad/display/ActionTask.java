/*
 * Runs one UI or coroutine action per instance, chosen by the integer type, against a target and a
 * payload whose real types depend on that code. Each branch casts them, so a wrong pairing fails
 * with ClassCastException. The two constructors differ only in argument order. Several branches
 * work on FullscreenAdView state under its lock, which is the same lock VideoCommandTask holds
 * when it releases the player. Type 15 reuses the instance as a batching loop over a
 * BoundedDispatcher, and any type without its own case, 5 included, falls into the select branch.
 */
package ad.display;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.common.collect.ImmutableList;
import com.smartadserver.android.library.model.SASAdElement;

import async.Dispatcher;
import common.ActionRunnable;
import completion.CompletionHandler;
import engine.AudioFocusController;
import engine.ExceptionHandling;
import engine.MediaEntry;
import engine.MediaEntryBuilder;
import engine.PlaybackState;
import engine.PlayerCore;
import engine.VideoPlayer;
import lifecycle.ActivityCallbacks;
import messaging.HandlerWrapper;
import messaging.MessageHolder;
import outcomes.OutcomeCallback;
import results.ResultCallback;
import scheduling.BoundedDispatcher;
import screens.ActivityCallback;
import select.SelectTarget;
import socket.ChannelSocketClient;
import values.Empty;

import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionTask implements Runnable {
    public final int type;
    /**
     * Not final because type 15 swaps in each next task before running it or dispatching again.
     */
    public Object payload;
    public final Object target;

    public ActionTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only type 15 uses this counter.
        int iterations = 0;
        switch (this.type) {
            case 0:
                ((AnimationDrawable) this.payload).start();
                break;
            case 1:
                // The lock keeps the resetter from being released between the null check and the
                // position read. The caller passes a long array and reads slot 0 afterwards,
                // getting -1 when no player exists.
                synchronized (((FullscreenAdView) this.target).lock) {
                    Object obj2 = this.target;
                    if (((FullscreenAdView) obj2).resetter != null) {
                        ((long[]) this.payload)[0] = ((FullscreenAdView) obj2).resetter.player.getCurrentPosition();
                    } else {
                        ((long[]) this.payload)[0] = -1;
                    }
                }
                break;
            case 2:
                FullscreenAdView fullscreenAdView = (FullscreenAdView) this.target;
                // The WebView is built only once; later type 2 runs leave the existing one
                // untouched.
                if (fullscreenAdView.vpaidWebView == null) {
                    WebView webView = new WebView(fullscreenAdView.getContext());
                    fullscreenAdView.vpaidWebView = webView;
                    // 0 is a fully transparent color, so the view behind shows through until the
                    // creative draws.
                    webView.setBackgroundColor(0);
                    WebSettings settings = fullscreenAdView.vpaidWebView.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setMediaPlaybackRequiresUserGesture(false);
                    settings.setDomStorageEnabled(true);
                    settings.setSupportZoom(false);
                    // 33554432 is View.SCROLLBARS_OUTSIDE_OVERLAY; both scroll bars are also
                    // disabled just below.
                    fullscreenAdView.vpaidWebView.setScrollBarStyle(33554432);
                    fullscreenAdView.vpaidWebView.setVerticalScrollBarEnabled(false);
                    fullscreenAdView.vpaidWebView.setHorizontalScrollBarEnabled(false);
                    fullscreenAdView.vpaidWebView.setFocusable(false);
                    fullscreenAdView.vpaidWebView.setFocusableInTouchMode(false);
                    fullscreenAdView.vpaidWebView.setWebViewClient(new AdWebViewClient(this));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                    fullscreenAdView.vpaidWebView.setLayoutParams(layoutParams);
                    // The start time, event queue and timeout message are all set before loadUrl,
                    // so they are in place while the creative loads.
                    fullscreenAdView.errorReporter.startTime = new Date();
                    fullscreenAdView.eventQueue = FullscreenAdView.createEventQueue(fullscreenAdView, true);
                    fullscreenAdView.errorMessage = "Timeout when loading VPAID creative";
                    fullscreenAdView.vpaidWebView.loadUrl(com.ibm.icu.impl.m_2.c_3.e());
                    break;
                }
                break;
            case 3:
                ((FullscreenAdView) this.target).container.setLayoutParams((RelativeLayout.LayoutParams) this.payload);
                break;
            case 4:
                ((AdContainerState) this.target).imageView.setImageBitmap((Bitmap) this.payload);
                break;
            case 6:
                FullscreenAdView fullscreenAdView2 = (FullscreenAdView) this.target;
                // Does nothing when the controller has no WebView; otherwise it passes the ad
                // element to the ad view controller and ActionRunnable code 25 to q.
                if (fullscreenAdView2.controller.getWebView() != null) {
                    fullscreenAdView2.controller.getAdViewController().a((SASAdElement) this.payload);
                    fullscreenAdView2.controller.q(new ActionRunnable(this, 25), false);
                    fullscreenAdView2.controller.x(11);
                    fullscreenAdView2.controller.getWebView();
                    break;
                }
                break;
            case 7:
                PlaybackResetter playbackResetter = (PlaybackResetter) this.target;
                VideoPlayer player = playbackResetter.player;
                Uri uri = (Uri) this.payload;
                // Wraps the Uri in a one-item media list for the player.
                MediaEntryBuilder builder = new MediaEntryBuilder();
                builder.uri = uri;
                MediaEntry mediaEntry = builder.build();
                player.setMediaItems(ImmutableList.of(mediaEntry));
                VideoPlayer preparingPlayer = playbackResetter.player;
                preparingPlayer.awaitConstruction();
                PlayerCore core = preparingPlayer.core;
                core.verifyApplicationThread();
                boolean playWhenReady = core.getPlayWhenReady();
                AudioFocusController audioFocus = core.audioFocus;
                // Focus is requested with code 2. updatePlayWhenReady then gets 1 when not playing
                // or when focus returned 1, and 2 when playing and focus returned anything else.
                int focusResult = audioFocus.updateFocus(2, playWhenReady);
                core.updatePlayWhenReady(focusResult, playWhenReady && focusResult != 1 ? 2 : 1, playWhenReady);
                PlaybackState playbackState = core.playbackState;
                // Only an idle player gets prepared
                if (playbackState.state == 1) {
                    // The error is cleared and the new state is 4 for an empty timeline, 2
                    // otherwise, before the internal player is sent message 0.
                    PlaybackState cleared = playbackState.withError(null);
                    PlaybackState preparing = cleared.withState(cleared.timeline.isEmpty() ? 4 : 2);
                    // Counted before the message is sent, one for each message posted to the
                    // internal player.
                    core.pendingOperationAcks++;
                    HandlerWrapper handlerWrapper = core.internalPlayer.handler;
                    MessageHolder messageHolder = HandlerWrapper.obtainMessageHolder();
                    messageHolder.message = handlerWrapper.handler.obtainMessage(0);
                    messageHolder.send();
                    core.updatePlaybackInfo(preparing, 1, 1, false, 5, -9223372036854775807L, -1);
                }
                break;
            case 8:
                ((ActivityCallback) ((ActivityCallbacks) this.target).callback).onActivity((Activity) this.payload);
                break;
            case 9:
                ((CompletionHandler) this.payload).complete(null);
                break;
            case 10:
                ((ResultCallback) this.payload).complete(null);
                break;
            case 11:
                ((OutcomeCallback) this.payload).complete(null);
                break;
            case 12:
                ChannelSocketClient client = (ChannelSocketClient) this.target;
                Object obj3 = this.payload;
                // Builds a frame such as {"event":"#subscribe","data":{"channel":"news"},"cid":7},
                // where getAndIncrement gives each frame its own increasing call id. On
                // JSONException the trace is printed and the partly built object is still sent.
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("event", "#subscribe");
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("channel", (String) obj3);
                    jSONObject.put("data", jSONObject2);
                    jSONObject.put("cid", client.nextCallId.getAndIncrement());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                client.connection.send(jSONObject.toString());
                break;
            case 13:
                ((Dispatcher) this.target).resumeOn((kotlinx.coroutines.c) this.payload);
                break;
            case 14:
                ((Dispatcher) this.payload).resumeOn((kotlinx.coroutines.android.a_2) this.target);
                break;
            case 15:
                BoundedDispatcher boundedDispatcher;
                // Runs queued tasks in place, yielding to the dispatcher after 16 of them when it asks for dispatch
                do {
                    // A throwing task is reported through ExceptionHandling, so the remaining
                    // queued tasks still run.
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        ExceptionHandling.handle(EmptyCoroutineContext.INSTANCE, th);
                    }
                    boundedDispatcher = (BoundedDispatcher) this.target;
                    Runnable next = boundedDispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    // The next task is stored before the loop test, so after a redispatch run()
                    // starts with it and no task is skipped. After the 16th task iterations is 16,
                    // so isDispatchNeeded is asked after that task and after each later one until
                    // it returns true.
                    this.payload = next;
                } while (++iterations < 16 || !boundedDispatcher.dispatcher.isDispatchNeeded(boundedDispatcher));
                // Hands this same task back to the dispatcher instead of running more tasks in
                // place.
                boundedDispatcher.dispatcher.dispatch(boundedDispatcher, this);
                break;
            default:
                // Any type without a case, 5 or above 15, lands here and calls h on the select
                // target with Empty.INSTANCE.
                SelectTarget selectTarget = (SelectTarget) this.payload;
                kotlinx.coroutines.selects.a_2 selectOwner = (kotlinx.coroutines.selects.a_2) this.target;
                ((kotlinx.coroutines.selects.b) selectTarget).h(selectOwner, Empty.INSTANCE);
                break;
        }
    }

    public ActionTask(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }
}

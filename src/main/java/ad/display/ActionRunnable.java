/*
 * Carries out one operation on a BaseAdView2 when run, chosen by the integer action code given at
 * construction. Codes 0 and 2 and the default case clear video and web content. Codes 1 and 7
 * reposition or collapse the view, 3 cancels the in-flight network call and 4 hides the close
 * controls. Code 5 is the full teardown sequence and 6 handles closing. Both fields are final, so
 * an instance always repeats the same work on the same view. Several cases end by notifying the
 * state manager's observer, and case 7 posts DeferredAction follow-ups back to the view.
 */
package ad.display;

import android.animation.LayoutTransition;
import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASNativeVideoAdElement;

import java.util.Timer;

import okhttp3.Call;

import ads.nativead.AdResponseData;
import ad.ImpressionTimer;
import ad.view.CommandRunnable;
import app.logging.LoggerProvider;
import app.sas.view.StateObserver;
import app.sas.view.ViewEvent;
import log.Logger;
import network.AdRequestManager;
import tracking.ViewabilityTracker;

public final class ActionRunnable implements Runnable
{
    /**
     * Selects the switch case in run; any value outside 0 to 7 falls to the default case.
     */
    public final int action;

    public final BaseAdView2 adView;


    public ActionRunnable(BaseAdView2 view,
            int action)
    {
        this.action = action;
        adView = view;
    }


    @Override
    public final void run()
    {
        switch (action)
        {
            case 0:

                // Hides the video view and releases its resources; case 2 and the default case end
                // with the same two calls.
                adView.videoView.setVisibility(View.GONE);
                adView.videoView.cleanup();
                return;

            case 1:

                // Sets the absolute Y to yOffset alone, unlike case 7, which adds yOffset to the
                // current Y.
                adView.setY(adView.yOffset);
                return;

            case 2:
            {
                // Detaches mediation content and reports a state change with event code 1 before
                // the video and web content are cleared.
                adView.setMediationView(null);
                adView.updateState(false, new ViewEvent(1));
                adView.videoView.setVisibility(View.GONE);
                adView.videoView.cleanup();

                WebViewContainer mainView = adView.mainWebView;

                if (mainView != null)
                {
                    // Marks the container stopped, then replaces the page with about:blank to drop
                    // the ad content while the web view stays shown.
                    mainView.stopped = true;
                    mainView.webView.loadUrl("about:blank");
                    adView.mainWebView.setVisibility(View.VISIBLE);

                    // WebView.onResume is called through reflection.
                    try
                    {
                        // Child 0 of the container is the InnerWebView its constructor adds first;
                        // any reflection failure is swallowed so the reset still completes.
                        Class.forName("android.webkit.WebView").getMethod("onResume", null)
                                .invoke(adView.mainWebView.getChildAt(0), null);
                    }
                    catch (Exception e)
                    {
                    }
                }
                return;
            }
            case 3:
            {
                // Cancel pending requests.
                AdRequestManager requestManager = adView.requestManager;

                // Locking the manager makes the read, cancel and clear of currentCall one step
                // relative to other code that synchronizes on the same manager.
                synchronized (requestManager)
                {
                    Call request = requestManager.currentCall;
                    if (request != null)
                    {
                        request.cancel();
                        requestManager.currentCall = null;
                    }
                }
                return;
            }
            case 4:

                // Removing the click listener as well as hiding the button leaves no handler
                // attached to it. The close area uses INVISIBLE, so it keeps its layout space.
                adView.closeButtonController.setCloseButtonVisibility(View.GONE);
                adView.closeButtonController.setCloseButtonOnClickListener(null);

                adView.closeArea.setVisibility(View.INVISIBLE);
                return;

            case 5:
            {
                SASAdElement element = adView.adElement;
                if (element != null)
                {
                    AdResponseData response = element.w;
                }

                try
                {
                    // Failures in destroyContent are swallowed so the remaining teardown steps
                    // below still run.
                    adView.destroyContent();
                }
                catch (Exception e)
                {
                }

                ViewabilityTracker tracker = adView.viewabilityTracker;

                if (tracker != null)
                {
                    tracker.stop();
                }

                ImpressionTimer r = adView.impressionTimer;

                if (r != null && r.timer != null)
                {
                    // The timer is cancelled and the reference nulled, so a second teardown skips
                    // it through the null check.
                    r.timer.cancel();
                    r.timer = null;
                }

                AdStateManager stateManager = adView.stateManager;

                if (stateManager != null)
                {
                    // The released flag is written under the state manager's own lock, in step
                    // with other code that synchronizes on it.
                    synchronized (stateManager)
                    {
                        stateManager.released = true;
                    }
                }

                adView.getMRAIDController().close();

                if (adView.mainWebView != null)
                {
                    // Command 14 is scheduled through runAction only when a main web view exists.
                    CommandRunnable ar = new CommandRunnable(this, 14);

                    adView.runAction(ar, false);
                }

                // Cancel task.
                Timer t = adView.adTimer;

                if (t != null)
                {
                    t.cancel();
                }

                // Under handlerLock the handler thread is quit only when both handler and thread
                // exist. Both fields are nulled in every case, so code checking them under the
                // same lock never sees a half-cleared pair.
                synchronized (adView.handlerLock)
                {
                    if (adView.threadHandler != null && adView.handlerThread != null)
                    {
                        HandlerThread hthread = adView.handlerThread;
                        hthread.quit();
                    }

                    adView.handlerThread = null;
                    adView.threadHandler = null;
                }

                FullscreenAdView fullscreenAdView = adView.videoView;

                // Cleanup of sufaceview
                fullscreenAdView.cleanup();

                // Stopping the video view's refresh timer ends its scheduled work; the log line
                // then marks the end of teardown.
                fullscreenAdView.refreshTimer.cancel();

                Logger logger = LoggerProvider.getLogger();
                Bitmap bitmap = BaseAdView2.defaultBitmap;
                logger.debug("z", "onDestroy complete");
                return;
            }
            case 6:
            {
                // Inline ads are closed in place, with native video playback stopped. Otherwise
                // the close button appears with no delay, the non-custom close is enabled and the
                // state observer is told.
                if (adView.isInline)
                {
                    adView.closeInlineAd();

                    if (adView.adElement instanceof SASNativeVideoAdElement)
                    {
                        adView.setVideoPlaying(false);
                    }
                }
                else
                {
                    adView.setCloseButtonAppearanceDelay(0);
                    adView.getMRAIDController().setExpandUseCustomCloseProperty(false);
                    adView.closeButtonController.setCloseEnabled(true);

                    StateObserver o = adView.stateManager.stateObserver;

                    if (o != null)
                    {
                        o.onStateChanged();
                    }
                }
                return;
            }
            case 7:
            {
                // Collapse runs only when the view is expanded; the observer notification and the
                // DeferredAction with code 1 after this block happen either way.
                if (adView.expanded)
                {
                    // When a main web view exists, the expanded web view is marked stopped,
                    // blanked and hidden, and the main web view is stretched to fill its parent
                    // again. The expand parent is then invalidated so it redraws.
                    if (adView.mainWebView != null)
                    {
                        adView.expandedWebView.stopped = true;
                        adView.expandedWebView.webView.loadUrl("about:blank");

                        adView.expandedWebView.setVisibility(View.GONE);

                        adView.mainWebView.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));

                        View parent = adView.getExpandParentView();

                        if (parent != null)
                        {
                            parent.invalidate();
                        }
                    }

                    Logger pl = LoggerProvider.getLogger();
                    pl.debug("z", "moveViewToBackground");

                    ViewGroup rootView = adView.getExpandParentView();

                    if (rootView != null)
                    {
                        // The expand container is detached from the root and emptied before the ad
                        // view is moved back.
                        rootView.removeView(adView.expandContainer);
                    }

                    adView.expandContainer.removeAllViews();

                    // An originalIndex above -1 means the view was lifted out of its parent and a
                    // placeholder left in its place.
                    if (adView.originalIndex > -1)
                    {
                        // Put the ad view back at its original index in the placeholder's parent.
                        View placeHolder = adView.placeholderView;
                        ViewGroup holder = (ViewGroup) placeHolder.getParent();
                        if (holder != null)
                        {
                            // the original superview
                            ViewGroup v = holder;
                            // The parent's LayoutTransition is taken off during the swap so the
                            // insert and removal are not animated, then put back if there was one.
                            LayoutTransition transi = v.getLayoutTransition();
                            v.setLayoutTransition(null);

                            // Adding before removing keeps the index right. With originalIndex 2
                            // the placeholder sits at 2, and inserting the ad view at 2 pushes the
                            // placeholder to 3. Removing it then leaves the ad view at 2.
                            v.addView(adView, adView.originalIndex,
                                    adView.originalLayoutParams);
                            v.removeView(placeHolder);

                            if (transi != null)
                            {
                                v.setLayoutTransition(transi);
                            }
                        }

                        // Reset to -1 so a later collapse does not try the swap again, even when
                        // the placeholder had no parent.
                        adView.originalIndex = -1;
                    }

                    // Move ad according to Y position.
                    if (adView.hasYOffset)
                    {
                        // Shifts the current Y by yOffset and posts a DeferredAction with code 0
                        // to the view's message queue.
                        adView.setY(adView.getY() +
                            adView.yOffset);

                        adView.post(new DeferredAction(this, 0));
                    }

                    // Clears the expanded state and properties before onCollapsed runs.
                    adView.expandBackground.setVisibility(View.GONE);
                    adView.expanded = false;
                    adView.expandProperties = null;
                    adView.onCollapsed();
                }

                StateObserver op = adView.stateManager.stateObserver;

                if (op != null)
                {
                    op.onStateChanged();
                }

                adView.post(new DeferredAction(this, 1));
                return;
            }
            default:
            {
                // Hides the whole ad view and notifies the observer. It then pauses the inner web
                // view by reflection and blanks it, and clears video as in case 0.
                adView.setVisibility(View.GONE);

                StateObserver o = adView.stateManager.stateObserver;

                if (o != null)
                {
                    o.onStateChanged();
                }

                if (adView.mainWebView != null)
                {
                    // WebView.onPause is called through reflection.
                    try
                    {
                        Class.forName("android.webkit.WebView").getMethod("onPause", null)
                                .invoke(adView.mainWebView.getChildAt(0), null);
                    }
                    catch (Exception e)
                    {
                    }

                    WebViewContainer mainView = adView.mainWebView;
                    mainView.stopped = true;
                    mainView.webView.loadUrl("about:blank");
                }

                adView.videoView.setVisibility(View.GONE);
                adView.videoView.cleanup();
                return;
            }
        }
    }
}

package ad.display;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callbacks.ViewCallback;
import com.smartadserver.android.library.model.SASFormatType;
import dispatch.BannerListenerTask;

/**
 * Ad view displaying banner ads, which notifies its banner listener of its events.
 */
public abstract class BannerAdView extends BaseAdView2  {

    /** Listener to banner life cycle events. */
    public ProgressTimerTask bannerListener;

    public BannerAdView(Context context) {
        super(context);
        viewCallback = new ViewCallback(this, 20);
        addStateListener(new BannerAdViewStateListener(this));
    }

    /** Redefine parallax offset for the Banner. */
    @Override
    public void setParallaxOffset(int parallaxOffsetPX) {
        // Behaves exactly as the superclass method; the three parallax overrides only delegate.
        super.setParallaxOffset(parallaxOffsetPX);
    }

    /** Redefine parallax margin top for the Banner. */
    @Override
    public void setParallaxMarginTop(int parallaxMarginTopPX) {
        super.setParallaxMarginTop(parallaxMarginTopPX);
    }

    /** Redefine parallax margin bottom for the Banner. */
    @Override
    public void setParallaxMarginBottom(int parallaxMarginBottomPX) {
        super.setParallaxMarginBottom(parallaxMarginBottomPX);
    }

    /**
     * Sets the {@link ProgressTimerTask} listening to this BannerView.
     *
     * @param bannerListener the {@link ProgressTimerTask} instance.
     */
    public synchronized void setBannerListener(@Nullable ProgressTimerTask bannerListener) {
        // Null clears the listener, after which onAdResumed only sets resumed.
        this.bannerListener = bannerListener;
    }

    /** @return the current {@link ProgressTimerTask} or null if none has been set. */
    @Nullable
    public ProgressTimerTask getBannerListener() {
        return bannerListener;
    }

    /** Sets the refresh interval of the ad view. */
    public void setRefreshInterval(int interval) {
        setRefreshIntervalImpl(interval);
    }

    @NonNull
    @Override
    public SASFormatType getExpectedFormatType() {
        return SASFormatType.BANNER;
    }

    @Override
    public final void addViewToLayout(View view) {
        if (view != null) {
            // Null views are ignored. The change is posted to the UI thread, with 0 here and 1 in
            // removeViewFromLayout selecting the operation in AddOrRemoveRunnable.
            executeOnUiThread(new AddOrRemoveRunnable(this, view, 0), false);
        }
    }

    @Override
    public final void removeViewFromLayout(View view) {
        if (view != null) {
            executeOnUiThread(new AddOrRemoveRunnable(this, view, 1), false);
        }
    }

    @Override
    public final synchronized void onVideoEvent(int event) {
        super.onVideoEvent(event);
        ProgressTimerTask listener = this.bannerListener;
    }

    /**
     * Marks the ad view as resumed and notifies the banner listener on its handler.
     */
    @Override
    public final synchronized void onAdResumed() {
        resumed = true;
        ProgressTimerTask listener = this.bannerListener;
        if (listener != null) {
            // The listener must be an a0_2 whose b is a Handler, or the casts throw
            // ClassCastException. Posting runs the callback later on that handler, outside this
            // object's lock.
            com.ibm.icu.impl.number.a0_2 dispatcher = (com.ibm.icu.impl.number.a0_2) listener;
            ((Handler) dispatcher.b).post(new BannerListenerTask(dispatcher, 1));
        }
    }
}

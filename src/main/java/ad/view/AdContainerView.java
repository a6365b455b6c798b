/*
 * Abstract RelativeLayout base for ad containers, shared by the expand and interstitial views. It
 * starts hidden, keeps the ad request settings in an AdvertisingParameterController, and caches
 * three sizes that are computed on first use: the available screen, the full display, and a
 * maximum size that leaves room for the status bar. resetSizes clears and rebuilds those caches in
 * dependency order. The ad parameters and uniqueId are carried through saved instance state, and
 * sendImpression fires a GET tracking request for a banner's impression URL.
 */
package ad.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.billing2.AppServiceAdapter;
import adutil.AdUtils;
import device.DeviceUtils;
import request.RequestCallbacks;
import tracking.TrackingRequestTask;

import com.ixridor.sdk.containers.BaseCoreContainer$SavedState;
import com.ixridor.sdk.controllers.AbsOrientationController;
import com.ixridor.sdk.controllers.AdvertisingParameterController;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.network.NetworkRequest$Method;
import com.ixridor.sdk.utils.AdSize;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base layout for ad containers
 */
public abstract class AdContainerView extends RelativeLayout implements AdContainer {

	/**
	 * Static and shared by every container; each constructor overwrites it with its own context's
	 * density, so it stays 1 until the first container is built.
	 */
	public static float DENSITY = 1f;
	public AdvertisingParameterController advertisingParameters;
	/**
	 * Null means not computed yet; each getter fills its own field lazily and resetSizes sets all
	 * three back to null.
	 */
	public Dimen screenSize, maxSize, fullScreenSize;

	public AbsOrientationController orientationController;

	public boolean statusBarVisible = true;
	/**
	 * -1 marks "not read yet"; initStatusBarHeight only queries the system while the value is -1.
	 */
	public int statusBarHeight = -1;

	public String uniqueId;
	public boolean adShown = false;

	public AdContainerView(Context context) {
		super(context);
		// The container stays GONE until a listener makes it visible once content is replaced.
		setVisibility(View.GONE);
		advertisingParameters = new AdvertisingParameterController();
		DENSITY = getContext().getResources().getDisplayMetrics().density;
		// Runs after advertisingParameters exists, because a subclass may call the size getters
		// during its own construction.
		initStatusBarHeight();
	}

	@Override
	public Dimen getFullScreenSize() {
		if (fullScreenSize == null) {
			fullScreenSize = DeviceUtils.getDisplaySize(getContext());
		}
		return fullScreenSize;
	}

	public abstract ViewGroup.LayoutParams getInnerViewLayoutParams();

	@Override
	public Dimen getMaxSize() {
		// Worked example: available screen 1080x1848 with a visible 72-pixel status bar gives
		// 1080x1776; if statusBarVisible is false the full height is kept.
		if (maxSize == null) {
			Dimen screen = getScreenSize();

			maxSize = new Dimen(screen.b, screen.c_3
					- (statusBarVisible ? statusBarHeight : 0));
		}

		return maxSize;
	}

	public void onAdReady() {
	}

	/**
	 * Returns without doing anything if there is no banner or no impression URL. The success
	 * listener is an AppServiceAdapter built with 15, this and the banner; failures go to an
	 * AdStateBinding.
	 */
	public final void sendImpression(BannerContainer container) {
		if (container == null) {
			return;
		}

		if (container.getImpressionUrl() == null) {
			return;
		}
		TrackingRequestTask task = new TrackingRequestTask(NetworkRequest$Method.GET, container.getImpressionUrl());
		AppServiceAdapter impressionListener = new AppServiceAdapter(15, this, container);
		RequestCallbacks requestCallbacks = task.callbacks;
		requestCallbacks.successListener = impressionListener;
		requestCallbacks.errorListener = new AdStateBinding(this);

		// Both listeners must be assigned before execute, or the request finishes with no one to
		// notify.
		task.execute();
	}

	/**
	 * Built once and kept: "<view id or AdUtils.nextId() when the id is -1>:<master tag
	 * id>:<context string before '@'>:<identity hash>", e.g. "7:42:...:...". The master tag id
	 * must be set before this runs, because later changes do not update the id.
	 */
	public void generateUniqueId() {
		if (uniqueId == null) {
			int id = getId();
			AtomicInteger atomicInteger = AdUtils.idCounter;
			uniqueId = String.valueOf((id == -1) ? AdUtils.nextId() : id) + ":"
					+ getMasterTagId() + ":"
					+ getContext().toString().split("@")[0] + ":"
					+ System.identityHashCode(this);
		}
	}

	/**
	 * Registers a layout callback bound to this container, then reads the height; both steps
	 * happen only while the height is still -1.
	 */
	public void initStatusBarHeight() {
		if (statusBarHeight == -1) {
			AdUtils.addLayoutCallback(getContext(), new AdStateBinding(AdContainerView.this));
			statusBarHeight = AdUtils.getStatusBarHeight(getContext());
		}
	}

	/**
	 * Order matters: the status bar height is reset and read again before getMaxSize, which
	 * subtracts it from the screen height.
	 */
	public final void resetSizes() {
		screenSize = null;
		maxSize = null;
		fullScreenSize = null;

		statusBarVisible = true;
		statusBarHeight = -1;
		initStatusBarHeight();

		getScreenSize();
		getFullScreenSize();
		getMaxSize();
	}

	public AdSize getAdSize() {
		return advertisingParameters.m;
	}

	public AdSize[] getAdSupportedSizes() {
		return advertisingParameters.n;
	}

	public String getAdTag() {
		return advertisingParameters.i;
	}

	public HashMap<String, String> getCustomData() {
		return advertisingParameters.k;
	}

	public int getFallbackMasterTagId() {
		return advertisingParameters.c_3;
	}

	public int getMasterTagId() {
		return advertisingParameters.b;
	}

	@Override
	public abstract AdformEnum.PlacementType getPlacementType();

	public Double getPrice() {
		return advertisingParameters.j;
	}

	/**
	 * Root view bounds in screen coordinates; right and bottom are the origin plus the view's
	 * width and height.
	 */
	public Rect getRootViewRectInScreen() {
		View v = getRootView();
		int[] viewCoordinates = new int[2];
		v.getLocationOnScreen(viewCoordinates);
		int x1 = viewCoordinates[0];
		int y1 = viewCoordinates[1];
		int x2 = x1 + v.getWidth();
		int y2 = y1 + v.getHeight();
		return new Rect(x1, y1, x2, y2);
	}

	/**
	 * Same as the screen version, but measured in window coordinates.
	 */
	public Rect getRootViewRectInWindow() {
		View v = getRootView();
		int[] viewCoordinates = new int[2];
		v.getLocationInWindow(viewCoordinates);
		int x1 = viewCoordinates[0];
		int y1 = viewCoordinates[1];
		int x2 = x1 + v.getWidth();
		int y2 = y1 + v.getHeight();
		return new Rect(x1, y1, x2, y2);
	}

	public Dimen getScreenSize() {
		if (screenSize == null) {
			screenSize = AdUtils.getAvailableSize(getContext());
		}
		return screenSize;
	}

	@Override
	public abstract AdformEnum.State getState();

	public String getUniqueId() {
		return uniqueId;
	}

	/**
	 * This container's own bounds in window coordinates, not the root view's.
	 */
	public Rect getViewRect() {
		int[] viewCoordinates = new int[2];
		getLocationInWindow(viewCoordinates);
		int x1 = viewCoordinates[0];
		int y1 = viewCoordinates[1];
		int x2 = x1 + getWidth();
		int y2 = y1 + getHeight();
		return new Rect(x1, y1, x2, y2);
	}

	/**
	 * Expects the state written by onSaveInstanceState; any other Parcelable type throws
	 * ClassCastException. The nested state d is then handed to RelativeLayout.
	 */
	@Override
	public void onRestoreInstanceState(Parcelable pstate) {
		BaseCoreContainer$SavedState state = (BaseCoreContainer$SavedState) pstate;
		advertisingParameters = state.b;
		uniqueId = state.c;
		super.onRestoreInstanceState(state.d);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		BaseCoreContainer$SavedState state = new BaseCoreContainer$SavedState(superState);
		state.b = advertisingParameters;
		state.c = uniqueId;
		return state;
	}

	public void setAdSize(AdSize adSize) {
		advertisingParameters.m = adSize;
	}

	public void setAdTag(String adTag) {
		advertisingParameters.i = adTag;
	}

	public void setCustomData(HashMap<String, String> val) {
		advertisingParameters.k = val;
	}

	public void setDebugMode(boolean val) {
		advertisingParameters.d = val;
	}

	public void setEnabledAdditionalDimensions(boolean enable) {
		advertisingParameters.o = enable;
	}

	public void setFallbackMasterTagId(int masterTagId) {
		advertisingParameters.c_3 = masterTagId;
	}

	public void setMasterTagId(int masterTagId) {
		advertisingParameters.b = masterTagId;
	}

	/**
	 * Works only when the context is an Activity; otherwise the ClassCastException is logged and
	 * the orientation is left unchanged.
	 */
	public void setOrientation(int orientation) {
		Context context = getContext();

		try {
			((Activity) context).setRequestedOrientation(orientation);
		} catch (ClassCastException ex) {
			DeviceUtils.logError("Can't modify orientation", ex);
		}
	}

	/**
	 * A null price is stored as 0.0, so getPrice never returns null after this setter has run.
	 */
	public void setPrice(Double price) {
		if (price == null) {
			advertisingParameters.j = 0.0;
		} else {
			advertisingParameters.j = price;
		}
	}

	public void setSupportedSizes(AdSize... adSizes) {
		advertisingParameters.n = adSizes;
	}
}

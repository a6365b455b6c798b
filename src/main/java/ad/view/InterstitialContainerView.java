/*
 * Full-screen interstitial container that reuses the banner held by the application context. The
 * constructor chooses the animation type (FADE by default), wraps the content in an expanding
 * animated view sized to the maximum size, and wires five loader slots to separate callback
 * instances. It also adds a close control that starts hidden, sets up visibility tracking, and
 * sends the impression before attaching the banner. The content always fills the parent at the
 * origin with the screen size, and b() hides the view once.
 */
package ad.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.billing2.AppServiceAdapter;
import adutil.AdUtils;
import app.adform.AppContext;
import animation.ExpandAnimatedView;
import app.image3.EmbeddedImageView;

import com.ixridor.sdk.controllers.VisibilityStateController;
import com.ixridor.sdk.controllers.l_2;
import com.ixridor.sdk.controllers.m_2;
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;

import java.util.concurrent.atomic.AtomicInteger;

public final class InterstitialContainerView extends BaseAdView2 implements l_2 {

	public final m_2 controls;

	public InterstitialContainerView(Context context, AppServiceAdapter logger, Bundle userParams) {
		super(context, logger);
		InterstitialCallbacks callbacks = new InterstitialCallbacks(this);
		AdformEnum.AnimationType animationType = AdformEnum.AnimationType
				.parseType(userParams.getInt("OUTPUT_ANIMATION_TYPE"),
						AdformEnum.AnimationType.FADE);
		// Here getMaxSize is the base version, so the wrapper height leaves out a visible status
		// bar.
		wrapper = new ExpandAnimatedView(getContext(), animationType, getMaxSize(), callbacks);
		addView(wrapper, layoutParams);
		this.loader.b = new InterstitialCallbacks(this);
		this.loader.g = new InterstitialCallbacks(this);
		this.loader.f = new InterstitialCallbacks(this);
		this.loader.c = new InterstitialCallbacks(this);
		this.loader.i = new InterstitialCallbacks(this);

		controls = new m_2(this);
		container.addView((EmbeddedImageView) controls.d, m_2.a());
		controls.b(true);
		// The close control starts hidden; InterstitialCallbacks.d can show it later.
		controls.d(false);

		// Each field change on the visibility controller is followed by a() so the change is
		// applied.
		visibilityController.c = true;
		visibilityController.a();
		visibilityController.f = 100.0F;
		visibilityController.a();
		// The impression is sent once per construction, before the banner is attached, and only if
		// the banner has an impression URL.
		sendImpression((BannerContainer) this.adView);
		attachView(adView);
	}

	@Override
	public ViewGroup.LayoutParams getInnerViewLayoutParams() {
		return new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	@Override
	public AdformEnum.PlacementType getPlacementType() {
		return AdformEnum.PlacementType.INTERSTITIAL;
	}

	@Override
	public AdformEnum.State getState() {
		return AdformEnum.State.DEFAULT;
	}

	@Override
	public View getView() {
		return this;
	}


	@Override
	public void onLayoutReady() {

	}

	@Override
	public void generateUniqueId() {
		super.generateUniqueId();
		secondaryController.setVisibilityController(visibilityController);
	}

	// Close button pressed: start hiding only once
	@Override
	public void b() {
		// The flag is set before hide, so a repeated close does not start a second hide.
		if (!hidden) {
			hidden = true;
			wrapper.hide();
		}
	}

	@Override
	public void onAdReady() {
		// Once hidden, ad readiness no longer changes the visibility state.
		if (!hidden) {
			if (visibilityController != null) {
				visibilityController.b = VisibilityStateController.WorldState.ON_PAUSE;
				visibilityController.a();
			}
		}
	}

	@Override
	public AdContentView createAdView(Context context) {
		// Needs an AppContext application. Unlike the expand container, no weak back reference is
		// set on the banner.
		BannerContainer container = (BannerContainer) ((AppContext) context.getApplicationContext()).getAdViewHolder().view;
		container.setMraidListener(loader);
		container.setLoaderListener(callbacks);
		container.setParamListener(this);
		return container;
	}

	@Override
	public void displayView(AdContentView view, boolean animation) {
		// The position is reset and the banner moved into the inner container; the close control
		// is then raised above the ad before the animation starts.
		view.setX(0);
		view.setY(0);
		removeView(view);
		container.addView(view, getInnerViewLayoutParams());
		container.bringChildToFront((EmbeddedImageView) controls.d);
		AtomicInteger atomicInteger = AdUtils.idCounter;
		wrapper.animateView(container, layoutParams, true);
	}

	@Override
	public void onScriptLoaded(BannerContainer container) {
		// The banner is placed at the origin with a Dimen built from the cached screen size.
		container.setCurrentPosition(new Point(0, 0));
		container.setSize(new Dimen(getScreenSize()));
		container.applyProperties();
	}

	@Override
	public void renderView(AdContentView view) {
		BannerContainer container = (BannerContainer) view;
		// Sizes are re-read first, so the banner size and the wrapper's expand height come from
		// the current screen and status bar.
		resetSizes();
		container.setLayoutParams(getInnerViewLayoutParams());
		container.setCurrentPosition(new Point(0, 0));
		container.setSize(new Dimen(getScreenSize()));
		container.updateDefaultPosition();
		container.applyProperties(2, 3, 0, 1, 7);
		((ExpandAnimatedView) wrapper).setExpandHeight(getMaxSize());

	}

}

/*
 * Expanded ad container that reuses the banner held by the application context instead of loading
 * a new one. The constructor reads expand settings, default position, status bar data and
 * animation type from the caller's Bundle, and works out the expanded size and position with
 * AdLayoutBuilder. It then wraps the content in a slide animation, wires the loader listeners and
 * adds a close control. renderView and onScriptLoaded push the computed size and position into the
 * banner, and b() hides the view once.
 */
package ad.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.billing2.AppServiceAdapter;
import app.adform.AppContext;
import animation.SlideAnimatedView;
import app.ads.builders.AdLayoutBuilder;
import device.DeviceUtils;
import app.image3.EmbeddedImageView;
import properties.PropertyResolver;

import com.ixridor.sdk.controllers.VisibilityStateController;
import com.ixridor.sdk.controllers.l_2;
import com.ixridor.sdk.controllers.m_2;
import com.ixridor.sdk.entities.ExpandProperties;
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.entities.ViewCoords;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.exceptions.AdParameterException;

public final class ExpandContainerView extends BaseAdView2 implements l_2 {

	public Dimen expandedSize;
	public Point currentPosition;

	public final m_2 expandController;
	public final ExpandProperties expandProperties;
	public final AdformEnum.ExpandType expandType;

	public ExpandContainerView(
			Context context,
			AdformEnum.ExpandType expandType,
			AppServiceAdapter logger,
			Bundle userParams) {
		super(context, logger);
		ExpandCallbacks callbacks = new ExpandCallbacks(this);

		// userParams must contain INPUT_STATUS_BAR_HEIGHT: its c_3 is read below without a null
		// check. A missing default position is simply skipped.
		expandProperties = (ExpandProperties) userParams.getSerializable("EXTRA_EXPAND_PROPERTIES");
		this.expandType = expandType;
		ViewCoords defaultPos = (ViewCoords) userParams.getSerializable("OUTPUT_DEFAULT_POS");
		if (defaultPos != null) {
			((BannerContainer) adView).setDefaultPosition(defaultPos);
		}
		Dimen statusHeight = (Dimen) userParams.getSerializable("INPUT_STATUS_BAR_HEIGHT");
		// The status bar height and visibility come from the caller instead of being measured by
		// this view.
		statusBarHeight = statusHeight.c_3;
		statusBarVisible = userParams.getBoolean("OUTPUT_STATUS_BAR_VISIBILITY");
		// Must run before the wrapper is built and the banner is attached, because
		// getInnerViewLayoutParams reads expandedSize.
		calculateExpandSize(expandProperties);
		// An unrecognised animation value falls back to SLIDE through the default passed to
		// parseType.
		AdformEnum.AnimationType animationType = AdformEnum.AnimationType
				.parseType(userParams.getInt("OUTPUT_ANIMATION_TYPE"),
						AdformEnum.AnimationType.SLIDE);
		wrapper = new SlideAnimatedView(getContext(), animationType, getMaxSize(), callbacks);
		addView(wrapper, layoutParams);

		// Each loader slot gets its own ExpandCallbacks instance, while the local callbacks object
		// serves the wrapper.
		loader.b = new ExpandCallbacks(this);
		loader.g = new ExpandCallbacks(this);
		loader.c = new ExpandCallbacks(this);

		expandController = new m_2(this);

		// The close control goes into the same inner container as the ad, using the layout params
		// from m_2.a().
		container.addView((EmbeddedImageView) expandController.d, m_2.a());
		expandController.b(true);
		expandController.d(expandProperties.g);

		// Each field change on the visibility controller is followed by a() so the change is
		// applied.
		visibilityController.c = true;
		visibilityController.a();
		visibilityController.f = 100.0F;
		visibilityController.a();

		// Attaching comes last, after the listeners, wrapper and close control are all in place.
		attachView(adView);
	}

	@Override
	public ViewGroup.LayoutParams getInnerViewLayoutParams() {
		// A fixed expanded size is centred, e.g. 600x400 in the middle of the container. If no
		// size was computed (properties missing or the builder failed), the content fills the
		// parent.
		if (expandedSize != null) {
			LayoutParams lp = new RelativeLayout.LayoutParams(expandedSize.b, expandedSize.c_3);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			return lp;
		} else {
			return new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT);
		}
	}

	@Override
	public Dimen getMaxSize() {
		// Unlike the base class, the maximum size here is the whole available screen, with no
		// status bar subtracted.
		if (maxSize == null) {
			maxSize = getScreenSize();
		}

		return maxSize;
	}

	@Override
	public void onLayoutReady() {

	}

	@Override
	public AdformEnum.PlacementType getPlacementType() {
		return AdformEnum.PlacementType.INLINE;
	}

	@Override
	public AdformEnum.State getState() {
		return AdformEnum.State.EXPANDED;
	}

	@Override
	public View getView() {
		return this;
	}


	/**
	 * The visibility controller is handed to secondaryController only after the id has been
	 * generated.
	 */
	@Override
	public void generateUniqueId() {
		super.generateUniqueId();
		secondaryController.setVisibilityController(visibilityController);
	}

	// Close button pressed: start hiding only once
	@Override
	public void b() {
		if (!hidden) {
			// The flag is set before hide, so a repeated close does not start a second hide.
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
		// Needs an AppContext application and an existing banner in its holder. The banner's
		// listeners are pointed at this container, and it keeps a weak back reference.
		BannerContainer container = (BannerContainer) ((AppContext) context.getApplicationContext()).getAdViewHolder().view;
		container.setMraidListener(loader);
		container.setLoaderListener(callbacks);
		container.setParamListener(this);
		container.setWeakRefBaseContainer(this);
		return container;
	}

	@Override
	public void displayView(AdContentView view, boolean animation) {
		// The position is reset and the banner moved into the inner container; the close control
		// is then raised so it stays above the ad before the animation starts.
		view.setX(0);
		view.setY(0);
		removeView(view);
		container.addView(view, getInnerViewLayoutParams());
		container.bringChildToFront((EmbeddedImageView) expandController.d);
		wrapper.animateView(container, layoutParams, true);
	}

	@Override
	public void onScriptLoaded(BannerContainer container) {
		container.setCurrentPosition(currentPosition);
		container.setSize(expandedSize);
		container.getWebView().resize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Two-part expands apply properties with no arguments; every other expand type applies the
		// property resolved for 7.
		if (expandType != AdformEnum.ExpandType.TWO_PART) {
			container.applyProperties(PropertyResolver.resolveProperty(7));
		} else {
			container.applyProperties();
		}
	}

	@Override
	public void renderView(AdContentView view) {
		BannerContainer container = (BannerContainer) view;
		// Sizes are re-read first, so the expanded size and position below come from the current
		// screen.
		resetSizes();
		calculateExpandSize(expandProperties);
		container.setLayoutParams(getInnerViewLayoutParams());
		container.setCurrentPosition(currentPosition);
		container.setSize(expandedSize);
		container.getWebView().resize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		container.applyProperties(2, 3, 0, 7);
		((SlideAnimatedView) wrapper).setExpandHeight(getMaxSize());
	}

	/**
	 * With null properties, or if the builder throws AdParameterException (which is logged),
	 * expandedSize and currentPosition keep their earlier values.
	 */
	public void calculateExpandSize(ExpandProperties properties) {
		if (properties == null) {
			return;
		}
		Dimen screenSize = getScreenSize();
		Dimen resizeSize = new Dimen(properties.b, properties.c_3);
		Bundle outputParams = null;
		try {
			AdLayoutBuilder builder = new AdLayoutBuilder();
			builder.putDimen("INPUT_SCREEN_SIZE", screenSize);
			builder.putDimen("INPUT_RESIZE_DIMEN", resizeSize);
			builder.calculateExpandedSize();
			builder.calculateCurrentPosition();
			outputParams = (Bundle) builder.output;
		} catch (AdParameterException e) {
			DeviceUtils.logError("Error calculating expand parameters.", e);
			return;
		}
		expandedSize = (Dimen) outputParams.getSerializable("OUTPUT_EXPANDED_SIZE");
		currentPosition = (Point) outputParams.getSerializable("OUTPUT_CUR_POS");
	}

}

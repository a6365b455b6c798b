/*
 * Full-screen interstitial host for one ad view. The constructor wraps the content in an
 * ExpandAnimatedView whose animation type comes from the bundle, attaches the ad view and posts a
 * view task to run it, and the wrapper reports back through ContainerListenerAdapter. Placement
 * and state are fixed at INTERSTITIAL and DEFAULT, and the content is laid out at (0, 0) with the
 * screen size. The ad view is the shared container from the application service, pointed at this
 * instance on each createAdView call.
 */
package ad.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.view.AdCallbacks;

import animation.ExpandAnimatedView;

import app.adform.AppContext;

import co.braterix.application.BrateRix;

import com.ixridor.sdk.controllers.VisibilityStateController;
import com.ixridor.sdk.controllers.l_2;
import com.ixridor.sdk.controllers.n_2;
import com.ixridor.sdk.controllers.o_2;
import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;

public final class InterstitialContainer extends BaseAdView2 implements l_2 {
    public ContainerListenerAdapter innerListener;

    public InterstitialContainer(Context context, AdCallbacks loaderListener, Bundle data) {
        super(context, loaderListener);
        ContainerListenerAdapter listener = new ContainerListenerAdapter(this);
        // The bundle's OUTPUT_ANIMATION_TYPE int picks the animation, with FADE passed as the
        // fallback.
        this.wrapper = new ExpandAnimatedView(getContext(), AdformEnum.AnimationType.parseType(data.getInt("OUTPUT_ANIMATION_TYPE"), AdformEnum.AnimationType.FADE), getMaxSize(), listener);
        addView(this.wrapper, this.layoutParams);
        VisibilityStateController visibilityStateController = this.visibilityController;
        visibilityStateController.c = true;
        visibilityStateController.a();
        VisibilityStateController visibilityStateController2 = this.visibilityController;
        visibilityStateController2.f = 100.0f;
        visibilityStateController2.a();
        attachView(this.adView);
        AdContentView contentView = this.adView;
        o_2 viewSourceHolder = this.adController;
        // The task is posted with zero delay, and only when the holder's d_3 is non-null.
        ViewTask task = new ViewTask(this, contentView, 1);
        if ((n_2) viewSourceHolder.d_3 != null) {
            viewSourceHolder.b();
            ((n_2) viewSourceHolder.d_3).getView().postDelayed(task, 0);
        }
    }

    public final void destroy() {
    }

    @Override
    public final void b() {
        // The hidden flag turns repeat calls into no-ops, so the wrapper is hidden once.
        if (!this.hidden) {
            this.hidden = true;
            this.wrapper.hide();
        }
    }

    @Override
    public ViewGroup.LayoutParams getInnerViewLayoutParams() {
        return new RelativeLayout.LayoutParams(-1, -1);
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
    public final AdContentView createAdView(Context context) {
        // One adapter is created on first use and reused for every ad view this container creates.
        if (this.innerListener == null) {
            this.innerListener = new ContainerListenerAdapter(this);
        }
        // The application context must be BrateRix, or this cast throws ClassCastException.
        com.ixridor.sdk.containers.b container = (com.ixridor.sdk.containers.b) ((BrateRix) (AppContext) context.getApplicationContext()).getAdApplicationService().container;
        // The shared container is pointed at this instance, replacing any earlier param and inner
        // listener.
        container.setParamListener(this);
        container.setInnerListener(this.innerListener);
        return container;
    }

    @Override
    public final void displayView(AdContentView adView, boolean addView) {
        // The view is reset to the origin and moved from this view into the inner container with
        // full-size params before the wrapper shows it.
        adView.setX(0.0f);
        adView.setY(0.0f);
        removeView(adView);
        ViewGroup container = this.container;
        container.addView(adView, getInnerViewLayoutParams());
        this.wrapper.show(container, this.layoutParams, true);
    }

    @Override
    public final void onScriptLoaded(BannerContainer creative) {
        // With an empty id array, applyProperties sends its default set, ids 0 to 6.
        creative.setCurrentPosition(new Point(0, 0));
        creative.setSize(getScreenSize());
        creative.applyProperties(new int[0]);
    }

    @Override
    public final void renderView(AdContentView adView) {
        // Lays the view out at (0, 0) with the screen size and sets the wrapper's expand height to
        // the max size.
        prepareLayout();
        adView.setLayoutParams(getInnerViewLayoutParams());
        adView.setCurrentPosition(new Point(0, 0));
        adView.setSize(new Dimen(getScreenSize()));
        ((ExpandAnimatedView) this.wrapper).setExpandHeight(getMaxSize());
    }
}

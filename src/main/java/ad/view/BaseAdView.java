/*
 * Abstract base for ad containers that wires controller objects to itself and leaves creation,
 * rendering and display of the content view to subclasses. The constructor gives the orientation
 * controller, the visibility controller and the callbacks field their own AdCallbacks, creates the
 * o_2 and p controllers, and builds a centered, parent-filling layout. attachAdView places content
 * at the screen size and, for banners, hands over the content-loaded step. releaseControllers
 * marks the ad as shown and drops both controllers, after which ViewTask display steps do nothing.
 */
package ad.view;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import animation.AnimatedAdBase;
import app.billing2.AppServiceAdapter;
import com.ixridor.sdk.controllers.AbsOrientationController;
import com.ixridor.sdk.controllers.StatelessOrientationController;
import com.ixridor.sdk.controllers.VisibilityStateController;
import com.ixridor.sdk.controllers.c;
import com.ixridor.sdk.controllers.n_2;
import com.ixridor.sdk.controllers.o_2;
import com.ixridor.sdk.controllers.p;
import com.ixridor.sdk.controllers.p0_2;
import com.ixridor.sdk.controllers.y0_2;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;
import listeners.AdListener;

public abstract class BaseAdView extends AdContainerView implements n_2, y0_2 {
    public o_2 adController;
    public final AdContentView adView;
    public boolean hidden = false;
    public final AdListener logger;
    public p secondaryController;
    public AnimatedAdBase wrapper;
    public final AdCallbacks callbacks;
    public final RelativeLayout.LayoutParams layoutParams;
    public final RelativeLayout container;
    public final p0_2 screenMetrics;
    public final VisibilityStateController visibilityController;

    public BaseAdView(Context context, AppServiceAdapter appServiceAdapter) {
        super(context);
        AdCallbacks orientationCallbacks = new AdCallbacks(this);
        AdCallbacks visibilityCallbacks = new AdCallbacks(this);
        this.callbacks = new AdCallbacks(this);
        this.logger = appServiceAdapter;
        this.orientationController = new StatelessOrientationController(orientationCallbacks);
        this.adController = new o_2(this);
        this.secondaryController = new p(this);
        // -1 is MATCH_PARENT for both sizes, and rule 13 with -1 is
        // RelativeLayout.CENTER_IN_PARENT set to TRUE.
        this.layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.layoutParams.addRule(13, -1);
        this.container = new RelativeLayout(getContext());
        this.screenMetrics = new p0_2(getContext());
        this.visibilityController = new VisibilityStateController(visibilityCallbacks);
        // createAdView runs inside this constructor, before any subclass field initializers, so
        // implementations must not rely on their own fields.
        this.adView = createAdView(context);
    }

    public abstract void onScriptLoaded(BannerContainer bannerContainer);

    public abstract AdContentView createAdView(Context context);

    @Override
    public abstract AdformEnum.PlacementType getPlacementType();

    @Override
    public abstract AdformEnum.State getState();

    @Override
    public abstract View getView();

    public final void releaseControllers() {
        // adShown is set before the controllers go away so queued ViewTask display steps see it
        // and return.
        this.adShown = true;
        if (this.adController != null) {
            this.adController.b();
            this.adController.d_3 = null;
        }
        this.adController = null;
        if (this.secondaryController != null) {
            this.secondaryController.d_3 = null;
        }
        this.secondaryController = null;
    }

    public final void attachAdView(AdContentView adContentView) {
        setVisibility(0);
        // Called before the screenSize field is read below.
        getScreenSize();
        // ViewGroup.addView throws for a child that still has a parent, so any previous parent
        // releases it first.
        if (adContentView.getParent() != null) {
            ((ViewGroup) adContentView.getParent()).removeView(adContentView);
        }
        Dimen size = this.screenSize;
        // screenSize.b and c_3 are passed as addView's width and height; with c_3 of 800 the
        // view's top is then set to 799.
        addView(adContentView, size.b, size.c_3);
        // Positions the view at the bottom edge of this layout
        adContentView.setY(this.screenSize.c_3 - 1);
        // Only banners get a type-0 ViewTask, handed to adController.n; its run injects the
        // content-loaded script while the banner is not yet visible.
        if (adContentView instanceof BannerContainer) {
            this.adController.n(new ViewTask(this, adContentView, 0));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AbsOrientationController statelessOrientationController = (StatelessOrientationController) this.orientationController;
        c host = statelessOrientationController.c;
        if (host != null && statelessOrientationController.a(host.getContext())) {
            statelessOrientationController.c.q();
        }
        // Orientation is recomputed on every configuration change while a host is attached; a
        // square screen counts as portrait.
        if (host != null) {
            Dimen screenSize = host.m();
            // For example b of 1920 and c_3 of 1080 give LANDSCAPE, while 1080 and 1920 give
            // PORTRAIT.
            statelessOrientationController.b = screenSize.b > screenSize.c_3 ? AdformEnum.OrientationType.LANDSCAPE : AdformEnum.OrientationType.PORTRAIT;
        }
    }

    public abstract void displayView(AdContentView adContentView, boolean z);

    public abstract void renderView(AdContentView adContentView);
}

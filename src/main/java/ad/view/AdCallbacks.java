/*
 * Relays controller and loader callbacks to the owning BaseAdView, which creates separate
 * instances for its orientation controller, its visibility controller and its own callbacks field,
 * all bound to itself. Ready banners or views are wrapped in a ViewTask of type 1 and posted to
 * the view obtained from adController.d_3. Script-load results either continue into onScriptLoaded
 * or are reported to the logger. Visibility and viewability updates go to the owner's adView, and
 * context and screen-size queries are answered from the owner.
 */
package ad.view;

import android.content.Context;

import app.billing2.AppServiceAdapter;
import com.ixridor.sdk.controllers.c;
import com.ixridor.sdk.controllers.n_2;
import com.ixridor.sdk.controllers.o_2;
import com.ixridor.sdk.controllers.p1_2;
import com.ixridor.sdk.network.entities.Dimen;
import listeners.LoaderListener;

public final class AdCallbacks implements c, p1_2, LoaderListener {
    public final BaseAdView owner;

    public AdCallbacks(BaseAdView baseAdView) {
        this.owner = baseAdView;
    }

    @Override
    public final void onBannerReady(BannerContainer bannerContainer) {
        BaseAdView baseAdView = this.owner;
        o_2 adController = baseAdView.adController;
        ViewTask viewTask = new ViewTask(baseAdView, bannerContainer, 1);
        // Without a d_3 view nothing is posted, so the ready content is not displayed through this
        // path.
        if (adController.d_3 != null) {
            adController.b();
            ((n_2) adController.d_3).getView().postDelayed(viewTask, 0);
        }
    }

    @Override
    public final void onScriptLoadResult(BannerContainer bannerContainer, boolean z) {
        BaseAdView baseAdView = this.owner;
        if (z) {
            baseAdView.onScriptLoaded(bannerContainer);
        } else {
            ((AppServiceAdapter) baseAdView.logger).sendEvent("Error loading javascript.");
        }
    }

    @Override
    public final void onViewRemoved(AdContentView adContentView) {
    }

    @Override
    public final void onViewReady(AdContentView adContentView) {
        BaseAdView baseAdView = this.owner;
        o_2 adController = baseAdView.adController;
        ViewTask viewTask = new ViewTask(baseAdView, adContentView, 1);
        // Same posting rule as onBannerReady: with no d_3 view the ViewTask is dropped.
        if (adController.d_3 != null) {
            adController.b();
            ((n_2) adController.d_3).getView().postDelayed(viewTask, 0);
        }
    }

    @Override
    public final void q() {
        BaseAdView baseAdView = this.owner;
        baseAdView.renderView(baseAdView.adView);
    }

    @Override
    public final void p(boolean z) {
        // Visible maps to 100 percent viewable and hidden to 0; nothing changes while the owner
        // has no adView.
        int i = 0;
        BaseAdView baseAdView = this.owner;
        AdContentView adContentView = baseAdView.adView;
        if (adContentView != null) {
            adContentView.setVisibleState(z);
            AdContentView adContentView2 = baseAdView.adView;
            if (z) {
                i = 100;
            }
            adContentView2.setViewablePercentage(i);
        }
    }

    @Override
    public final void D(float f) {
        AdContentView adContentView = this.owner.adView;
        if (adContentView != null) {
            // Math.round rounds half up, so 49.5 becomes 50 and 49.4 becomes 49.
            adContentView.setViewablePercentage(Math.round(f));
        }
    }

    @Override
    public final Context getContext() {
        return this.owner.getContext();
    }

    @Override
    public final Dimen m() {
        return this.owner.getScreenSize();
    }
}

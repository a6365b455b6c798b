/*
 * Banner view that pins its size to the given AdSize. While banner.a.isExpanded() returns false,
 * every LayoutParams it receives is overwritten with the AdSize's width and height in pixels,
 * computed with the second context.
 */
package sas.mediation;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.smartadserver.android.library.mediation.SASGMACustomEventBanner;

import ad.display.BannerAdView;

public final class SasBannerView extends BannerAdView {
    public final SASGMACustomEventBanner banner;
    public final AdSize adSize;
    public final Context context;

    /**
     * The first context goes to the base view; the second is kept only for pixel conversion.
     */
    public SasBannerView(final SASGMACustomEventBanner banner, final Context context, final AdSize adSize, final Context context2) {
        super(context);
        this.banner = banner;
        this.adSize = adSize;
        this.context = context2;
    }

    @Override
    public final void setLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        // When expanded, the caller's params pass through untouched. In either case the same
        // params object, possibly changed, is handed to the superclass.
        if (!this.banner.a.isExpanded()) {
            final AdSize adSize = this.adSize;
            final Context context = this.context;
            layoutParams.height = adSize.getHeightInPixels(context);
            layoutParams.width = adSize.getWidthInPixels(context);
        }
        super.setLayoutParams(layoutParams);
    }
}

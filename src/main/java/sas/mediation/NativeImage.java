/*
 * Native ad image that reports a drawable and a URI string supplied at construction, with a fixed
 * scale of 1.0.
 */
package sas.mediation;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;

public final class NativeImage extends NativeAd.Image {
    public final Drawable drawable;
    public final String uriString;

    public NativeImage(final String uriString, final Drawable drawable) {
        super();
        this.drawable = drawable;
        this.uriString = uriString;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final Uri getUri() {
        // Parses the stored string on every call rather than caching the resulting Uri.
        return Uri.parse(this.uriString);
    }

    @Override
    public final double getScale() {
        return 1.0;
    }
}

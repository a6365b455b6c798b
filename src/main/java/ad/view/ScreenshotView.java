/*
 * Captures a BannerContainer as a bitmap when constructed and acts as a content view with no web
 * content of its own. The bitmap lives until onLayoutReady recycles it.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.ixridor.sdk.network.entities.Dimen;

public final class ScreenshotView extends AdContentView {
    public Bitmap screenshot;

    public ScreenshotView(Context context, BannerContainer from, Dimen dimen) {
        super(context);
        // -65536 is opaque red.
        setBackgroundColor(-65536);
        int sw = dimen.b;
        int sh = dimen.c_3;
        Bitmap sb = null;
        // A zero width or height skips the capture and leaves screenshot null. Otherwise the
        // source is laid out at its layout-params size, which must be set, and drawn into an
        // ARGB_8888 bitmap of the given size.
        if (!(sw == 0 || sh == 0)) {
            Bitmap sb2 = Bitmap.createBitmap(sw, sh, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(sb2);
            from.layout(0, 0, from.getLayoutParams().width, from.getLayoutParams().height);
            from.draw(canvas);
            sb = sb2;
        }
        this.screenshot = sb;
    }

    /**
     * Null when no capture was made and after onLayoutReady.
     */
    public Bitmap getScreenshot() {
        return this.screenshot;
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void onLayoutReady() {
        this.visible = true;
        // Releases the captured bitmap.
        Bitmap bitmap = this.screenshot;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.screenshot = null;
    }

    @Override
    public final void applyProperties(int... mraidPropertyIds) {
    }
}

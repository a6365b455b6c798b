/*
 * Sizes a parallax ad's image in onMeasure from the bitmap's height-to-width ratio and the owner's
 * padding. The height limit comes from the expand parent's maximum size, or from the height spec
 * when there is none. FIT_XY then stretches the bitmap to exactly the measured size.
 */
package ad.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.smartadserver.android.library.model.SASNativeParallaxAdElement;

public final class ParallaxImageView extends AppCompatImageView {
    public final double aspectRatio;
    public final BaseAdView2 owner;
    public final int parallaxMode;

    public ParallaxImageView(BaseAdView2 baseAdView2, Context context, Bitmap bitmap) {
        super(context);
        this.owner = baseAdView2;
        SASNativeParallaxAdElement sASNativeParallaxAdElement = (SASNativeParallaxAdElement) baseAdView2.adElement;
        int width = bitmap.getWidth();
        this.aspectRatio = (double) bitmap.getHeight() / width;
        // Without a parallax element the mode is 0.
        this.parallaxMode = sASNativeParallaxAdElement != null ? sASNativeParallaxAdElement.M : 0;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        setScaleType(ImageView.ScaleType.FIT_XY);
        setImageBitmap(bitmap);
    }

    @Override // android.widget.ImageView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        BaseAdView2 baseAdView2 = this.owner;
        SASNativeParallaxAdElement sASNativeParallaxAdElement = (SASNativeParallaxAdElement) baseAdView2.adElement;
        int[] expandParentViewMaxSize = baseAdView2.getExpandParentViewMaxSize();
        // Index 1 of the maximum size serves as the height limit, less the owner's top and bottom
        // padding.
        int maxHeight = (expandParentViewMaxSize != null ? expandParentViewMaxSize[1] : View.MeasureSpec.getSize(heightMeasureSpec))
                - (baseAdView2.paddingTop + baseAdView2.paddingBottom);
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int round = (int) Math.round(size * this.aspectRatio);
        // With L at 0 and a mode other than 2, the image either fills maxHeight with a width
        // recomputed from the ratio or keeps its natural height; mode 2 keeps maxHeight with the
        // spec width. Example: width 1000 at ratio 0.5 gives a height of 500, which fits a
        // maxHeight of 800, so mode 0 makes the width 1600 and the height 800.
        if (sASNativeParallaxAdElement != null && sASNativeParallaxAdElement.L == 0) {
            int mode = this.parallaxMode;
            if (mode != 2) {
                if ((round <= maxHeight && mode == 0) || (round > maxHeight && mode == 1)) {
                    size = (int) Math.round(maxHeight / this.aspectRatio);
                } else {
                    maxHeight = round;
                }
            }
        } else {
            maxHeight = round;
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(size, 1073741824), View.MeasureSpec.makeMeasureSpec(maxHeight, 1073741824));
    }
}

/*
 * A WebView for parallax native ads that forces its own exact size when measured. Width follows
 * the incoming width spec. Height comes from the element's content aspect ratio when both content
 * dimensions are positive. Otherwise it comes from the parent ad view's expand area minus that
 * view's top and bottom margins.
 */
package ad.display;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.smartadserver.android.library.model.SASNativeParallaxAdElement;

public final class ParallaxWebView extends WebView
{
    public final int contentWidth;

    public final int contentHeight;


    public final BaseAdView2 parentAdView;


    public ParallaxWebView(BaseAdView2 parentAdView, Context context, SASNativeParallaxAdElement element)
    {
        super(context);

        this.parentAdView = parentAdView;
        // A null element leaves both sizes at 0, which sends onMeasure to the fallback branch.
        this.contentWidth = element != null ? element.O : 0;
        this.contentHeight = element != null ? element.P : 0;
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(displayMetrics);

        int measuredHeight;

        if (contentWidth > 0 && contentHeight > 0)
        {
            // case where we have a parallax content size defined on ad server
            // get witdh and calculate height with ratio of the parallax media size
            int measuredWidth = widthMeasureSpec;
            int width = View.MeasureSpec.getSize(measuredWidth);

            // Rounds the width scaled by the content ratio. For example, width 1080 with content
            // 600 by 400 gives 1080 * 400 / 600 = 720.
            measuredHeight = (int) Math.round(
                (double) (width * contentHeight) / contentWidth);
        }
        else
        {
            // case where the parallax content size is not defined on ad server
            // get height from parent expandparentview
            BaseAdView2 v = parentAdView;

            int[] maxSizes = v.getExpandParentViewMaxSize();

            if (maxSizes != null)
            {
                // Index 1 of the max sizes is the available height. For example, 1600 with margins
                // 20 and 30 leaves 1550.
                measuredHeight = maxSizes[1];

                measuredHeight = measuredHeight - (v.marginTop + v.marginBottom);
            }
            else
            {
                measuredHeight = heightMeasureSpec;
            }
        }

        int newWidthMesureSpec = View.MeasureSpec.makeMeasureSpec(
            widthMeasureSpec, View.MeasureSpec.EXACTLY);
        int newHeightMesureSpec = View.MeasureSpec.makeMeasureSpec(
            measuredHeight, View.MeasureSpec.EXACTLY);

        super.onMeasure(newWidthMesureSpec, newHeightMesureSpec);
    }

}

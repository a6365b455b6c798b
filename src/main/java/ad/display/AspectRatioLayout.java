/*
 * Fits the layout into the available space at the video's aspect ratio, reading the video size
 * from the FullscreenAdView it was built with on each measure.
 */
package ad.display;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public final class AspectRatioLayout extends RelativeLayout {
    public final FullscreenAdView videoView;

    public AspectRatioLayout(FullscreenAdView fullscreenAdView, Context context) {
        super(context);
        this.videoView = fullscreenAdView;
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        FullscreenAdView fullscreenAdView = this.videoView;
        // While either video dimension is 0, the parent's specs pass through unchanged.
        if (fullscreenAdView.videoWidth > 0 && fullscreenAdView.videoHeight > 0) {
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
            float availableWidth = size;
            FullscreenAdView fullscreenAdView2 = this.videoView;
            int videoWidth = fullscreenAdView2.videoWidth;
            float availableHeight = size2;
            int videoHeight = fullscreenAdView2.videoHeight;
            float ratio = (float) videoWidth / videoHeight;
            // The side with the smaller scale factor limits the size. For 1080x1920 space and a
            // 1920x1080 video, 0.56 < 1.78, so the height becomes 1080 / 1.78 = 607 and the result
            // is 1080x607.
            if (availableWidth / videoWidth > availableHeight / videoHeight) {
                size = (int) (availableHeight * ratio);
            } else {
                size2 = (int) (availableWidth / ratio);
            }
            // 1073741824 is MeasureSpec.EXACTLY, which forces the fitted size on the children.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, 1073741824);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(size2, 1073741824);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

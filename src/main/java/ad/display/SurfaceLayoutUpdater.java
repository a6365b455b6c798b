/*
 * Re-lays out an MraidVideoView at its margins and fixes its surface buffer to the view's width
 * and height.
 */
package ad.display;

import android.widget.RelativeLayout;

public final class SurfaceLayoutUpdater implements Runnable {
    public final int leftMargin;
    public final MraidVideoView surfaceView;
    public final int topMargin;

    public SurfaceLayoutUpdater(MraidVideoView mraidVideoView) {
        this.surfaceView = mraidVideoView;
        this.leftMargin = 0;
        this.topMargin = 0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MraidVideoView mraidVideoView = this.surfaceView;
        ((RelativeLayout.LayoutParams) mraidVideoView.getLayoutParams()).setMargins(this.leftMargin, this.topMargin, 0, 0);
        mraidVideoView.getHolder().setFixedSize(mraidVideoView.width, mraidVideoView.height);
        mraidVideoView.requestLayout();
        mraidVideoView.invalidate();
    }
}

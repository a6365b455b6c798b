package ad.display;

import video.VideoSizeCallback;

/**
 * Listener class for the video size, registered to the main video player.
 */
public final class VideoSizeListener implements VideoSizeCallback {

    /** Main controller of the current ad view. */
    public final FullscreenAdView controller;

    /**
     * Creates a new VideoSizeListener instance.
     * @param fullscreenAdView main controller of the current ad view.
     */
    public VideoSizeListener(FullscreenAdView fullscreenAdView) {
        this.controller = fullscreenAdView;
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        // videoWidth and videoHeight always track the latest reported size.
        controller.videoWidth = width;
        controller.videoHeight = height;

        // Only set width and height if it wasn't already defined in the video model
        if (controller.videoAdElement.M < 0) {
            // M and N change only while negative, so the first report wins; a zero size is stored
            // there but not copied to p, r, q or s.
            controller.videoAdElement.M = width;
            if (width > 0) {
                controller.videoAdElement.p = width;
                controller.videoAdElement.r = width;
            }
        }

        if (controller.videoAdElement.N < 0) {
            controller.videoAdElement.N = height;
            if (height > 0) {
                controller.videoAdElement.q = height;
                controller.videoAdElement.s = height;
            }
        }
        controller.videoView.requestLayout();
    }
}

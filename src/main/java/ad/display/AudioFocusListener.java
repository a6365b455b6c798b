/*
 * Passes a permanent loss of audio focus on to the fullscreen ad view.
 */
package ad.display;

import android.media.AudioManager;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final FullscreenAdView adView;

    public AudioFocusListener(FullscreenAdView adView) {

        super();
        this.adView = adView;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {

        // Transient losses and focus gains are ignored; only AUDIOFOCUS_LOSS reaches the view.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            adView.handleAudioFocusLoss();
        }
    }
}

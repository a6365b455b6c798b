/*
 * Holds playback flags for a fullscreen view's player and resets playback. It marks the view not
 * playing and posts a UI update, then runs a fixed series of calls on the player and its inner b
 * object, and finally clears its own playing and buffering flags.
 */
package ad.display;

import com.google.android.exoplayer2.PlaybackException;
import com.google.common.collect.ImmutableList;

import ad.view.ActionRunnable;
import t8.m2_2;

public final class PlaybackResetter {

    public final FullscreenAdView adView;
    public boolean ready;
    public boolean playing;
    public boolean buffering;
    public float volume;
    public final m2_2 player;
    public PlaybackException lastError;

    public PlaybackResetter(FullscreenAdView adView, m2_2 player) {

        super();
        this.adView = adView;
        ready = false;
        playing = false;
        buffering = false;
        volume = -1f;
        this.player = player;
    }

    public final void reset() {

        FullscreenAdView.setPlaying(adView, false);
        adView.mainThread.executeOnUiThread(new ActionRunnable(this, 29), false);

        player.v(false);
        player.q();
        t8.f0_2 internalPlayer = player.b;
        internalPlayer.I();
        internalPlayer.y.e(1, internalPlayer.i());
        internalPlayer.E(null);
        new da.c(ImmutableList.of(), internalPlayer.Y.r);

        // ready, volume and lastError are left unchanged by reset.
        playing = false;
        buffering = false;
    }
}

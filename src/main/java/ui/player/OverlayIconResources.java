/*
 * Supplies drawable resource ids for the overlay buttons' background icons.
 */
package ui.player;

public interface OverlayIconResources {
    int getAudioOffIcon();

    int getAudioOnIcon();

    int getFullscreenOffIcon();

    int getFullscreenOnIcon();

    int getPauseIcon();

    int getPlayIcon();

    int getReplayIcon();
}

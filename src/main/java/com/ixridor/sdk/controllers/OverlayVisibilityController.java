/*
 * Turns a video overlay state and optional VideoSettings into two calls on a MediaPlayerHolder:
 * one sets whether the overlay is hidden, and one applies a view-show rule with zero delay. The
 * skipEnabled and fullscreenEnabled flags, both true by default, choose between rule variants for
 * the PAUSED and PLAYING states.
 */
package com.ixridor.sdk.controllers;

import java.util.Objects;

import adview.MediaPlayerHolder;

public final class OverlayVisibilityController {
    public final MediaPlayerHolder viewHandler;
    public boolean skipEnabled = true;
    public boolean fullscreenEnabled = true;

    public OverlayVisibilityController(MediaPlayerHolder viewHandler) {
        this.viewHandler = viewHandler;
    }

    public final void updateVisibility(VideoSettings settings, VideoOverlayStateController$State state) {
        // A null state returns before any view call, so the holder keeps the rules it had before.
        if (state == null) {
            return;
        }

        // Both results are discarded, and neither call changes any state.
        state.name();
        Objects.toString(settings);
        MediaPlayerHolder viewHandler = this.viewHandler;
        // Without settings the overlay is forced visible, and every state case below skips its own
        // hidden call, so this value stays in effect.
        if (settings == null) {
            viewHandler.setOverlayHidden(false);
        }
        switch (state) {
            case PREPARING:
                // Before completion the overlay is hidden only when the behavior is ALWAYS.
                if (settings != null) {
                    viewHandler.setOverlayHidden(settings.closeButtonShowBehavior == VideoSettings.CloseButtonShowBehavior.ALWAYS);
                }
                viewHandler.applyViewShowRules(AbsOverlayController$ViewShowRule.UNAVAILABLE, 0L);
                break;
            case NO_VIDEO:
                if (settings != null) {
                    viewHandler.setOverlayHidden(settings.closeButtonShowBehavior == VideoSettings.CloseButtonShowBehavior.ALWAYS);
                }
                viewHandler.applyViewShowRules(AbsOverlayController$ViewShowRule.UNAVAILABLE, 0L);
                break;
            case PAUSED:
                if (settings != null) {
                    viewHandler.setOverlayHidden(settings.closeButtonShowBehavior == VideoSettings.CloseButtonShowBehavior.ALWAYS);
                }
                // The paused state always uses a rule without skip; when fullscreen is disabled it
                // uses the variant that also drops fullscreen.
                AbsOverlayController$ViewShowRule pausedRule = fullscreenEnabled ?
                        AbsOverlayController$ViewShowRule.ALL_WO_SKIP : AbsOverlayController$ViewShowRule.ALL_WO_SKIP_FULLSCREEN;
                viewHandler.applyViewShowRules(pausedRule, 0L);
                break;
            case PLAYING:
                if (settings != null) {
                    viewHandler.setOverlayHidden(settings.closeButtonShowBehavior == VideoSettings.CloseButtonShowBehavior.ALWAYS);
                }
                AbsOverlayController$ViewShowRule playingRule;
                // There are four outcomes: skip and fullscreen both on give ALL, skip only gives
                // ALL_WO_FULLSCREEN, fullscreen only gives ALL_WO_SKIP, and neither gives
                // ALL_WO_SKIP_FULLSCREEN.
                if (skipEnabled) {
                    playingRule = fullscreenEnabled ?
                            AbsOverlayController$ViewShowRule.ALL : AbsOverlayController$ViewShowRule.ALL_WO_FULLSCREEN;
                } else {
                    playingRule = fullscreenEnabled ?
                            AbsOverlayController$ViewShowRule.ALL_WO_SKIP : AbsOverlayController$ViewShowRule.ALL_WO_SKIP_FULLSCREEN;
                }

                viewHandler.applyViewShowRules(playingRule, 0L);
                break;
            case PLAYBACK_COMPLETE:
                if (settings != null) {
                    VideoSettings.CloseButtonShowBehavior behavior = settings.closeButtonShowBehavior;
                    // After completion the overlay is hidden for AFTER_COMPLETE as well as for
                    // ALWAYS.
                    viewHandler.setOverlayHidden(behavior == VideoSettings.CloseButtonShowBehavior.ALWAYS
                            || behavior == VideoSettings.CloseButtonShowBehavior.AFTER_COMPLETE);
                }
                viewHandler.applyViewShowRules(AbsOverlayController$ViewShowRule.RESET, 0L);
                break;
            // A state with no case here makes no show-rule call, though a null settings value has
            // already forced the overlay visible.
            default:
                break;
        }

    }
}

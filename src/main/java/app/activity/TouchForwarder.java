/*
 * A single touch listener that dispatches on an integer type and casts target to the class that
 * type expects. A mismatched pair throws ClassCastException. Type 0 swallows every touch. Types 1
 * and 2 feed video overlays, 3 handles a container target, and 4 passes only the first touch. Type
 * 5 and any other value hand the event to a gesture detector.
 */
package app.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ixridor.sdk.network.entities.AdformEnum;

import ad.display.FullscreenAdView;
import ad.touch.TouchableViewHolder;
import app.ads2.AdMediaState;
import ui.player.DefaultVideoOverlay;
import ui.player.MinVideoOverlay;
import ui.player.VideoPlayerOverlay;

public final class TouchForwarder implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public TouchForwarder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int id = this.type;
        boolean consumed = false;
        Object target = this.target;
        switch (id) {
            case 0:
                return true;
            // The event goes to the overlay's controller when one is set. It counts as consumed
            // only for an AD_PLAYER overlay, so other player types let it reach views below.
            case 1: {
                VideoPlayerOverlay videoPlayerOverlay = (DefaultVideoOverlay) target;
                com.ixridor.sdk.controllers.d controller = videoPlayerOverlay.controller;
                if (controller != null) {
                    ((com.ixridor.sdk.controllers.f_2) controller.a).b(motionEvent);
                }
                return videoPlayerOverlay.playerType ==
                        AdformEnum.VideoPlayerType.AD_PLAYER ? true :
                        consumed;
            }
            // Same as type 1, but the target is a MinVideoOverlay.
            case 2: {
                VideoPlayerOverlay videoPlayerOverlay = (MinVideoOverlay) target;
                com.ixridor.sdk.controllers.d controller = videoPlayerOverlay.controller;
                if (controller != null) {
                    ((com.ixridor.sdk.controllers.f_2) controller.a).b(motionEvent);
                }
                return videoPlayerOverlay.playerType ==
                        AdformEnum.VideoPlayerType.AD_PLAYER ? true :
                        consumed;
            }
            case 3:
                // An action of 0 is ACTION_DOWN: its X is stored on the target and not forwarded.
                // Every later action is forwarded to the target, and type 3 always consumes.
                if (motionEvent.getAction() == 0) {
                    ((com.ixridor.sdk.containers.b) target).t = motionEvent.getX();
                } else {
                    if (motionEvent.getAction() == 1) {
                        Math.abs(motionEvent.getX() - ((com.ixridor.sdk.containers.b) target).t);
                    }
                    ((com.ixridor.sdk.containers.b) target).l.b(motionEvent);
                }
                return true;
            case 4: {
                // The first touch sets touchHandled and returns false, so it passes through. Every
                // later touch returns true. For touches A then B the results are false, then true.
                AdMediaState adMediaState = (AdMediaState) target;
                boolean handled = adMediaState.touchHandled;
                if (!handled) {
                    adMediaState.touchHandled = true;
                } else {
                    consumed = handled;
                }
                return consumed;
            }
            case 5:
                FullscreenAdView fullscreenAdView = (FullscreenAdView) target;
                return fullscreenAdView.gestureDetector.onTouchEvent(motionEvent);
            // Any type above 5, and any negative type, expects a TouchableViewHolder target.
            default:
                return ((TouchableViewHolder) target).gestureDetector.onTouchEvent(motionEvent);
        }
    }
}

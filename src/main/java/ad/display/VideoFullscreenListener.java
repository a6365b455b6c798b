/*
 * Reacts to video player events for a fullscreen ad view by moving the owner's native video ad
 * between inline and fullscreen presentation. It reports progress codes and tracking events as it
 * does so. The listener holds no state of its own besides its kind and owner. It reads the owner's
 * expanded, pendingClose and overlay flags and calls the owner's refreshState after each mode
 * switch.
 */
package ad.display;

import com.facebook.appevents.j_2;
import com.smartadserver.android.coresdk.util.SCSConstants;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.model.SASNativeVideoAdElement;
import kd.TouchableViewHolder;
import app.events3.TimedEventQueue;

public final class VideoFullscreenListener implements VideoEventListener
{
  /**
   * Selects onEvent's behaviour: 0 runs the fullscreen handling; any other value does no layout
   * work.
   */
  public final int kind;

  public final FullscreenAdView owner;

  @Override // ad.display.VideoEventListener
  public final void onEvent(j_2 actionEvent) {
    switch (this.kind) {
      case 0:
        {
          SASAdElement adContent = this.owner.adView.getCurrentAdElement();
          FullscreenAdView fullscreenAdView = this.owner;
          // Captured once, so the later checks that use expanded or expand see the state as it was
          // when the event arrived.
          boolean expanded = fullscreenAdView.expanded;
          boolean expand = !expanded;
          // Events that arrive while the current ad element is of any other type change nothing.
          if (adContent instanceof SASNativeVideoAdElement) {
            // Value 0 takes the enter-fullscreen branch, 1 the leave branch and 2 the skip or
            // close branch; other values fall through unhandled.
            int i = actionEvent.b;
            if (i != 0) {
              if (i != 1) {
                if (i == 2) {
                  // A pending close takes priority, so no skip is reported while one is set.
                  if (fullscreenAdView.pendingClose) {
                    synchronized (fullscreenAdView) {
                      if (this.owner.pendingCallback != null) {
                        this.owner.adView.getClass();
                      }
                    }
                  } else if (expanded && fullscreenAdView.contentView.allowSkip) {
                    fullscreenAdView.adView.onProgress(8);
                    TimedEventQueue eventQueue = this.owner.eventQueue;
                    if (eventQueue != null) {
                      eventQueue.dispatchEvent(SCSConstants.VideoEvent.SKIP);
                    }
                  }
                }
              } else {
                // Collapse tracking needs the view to have been expanded, but the layout reset
                // below runs either way.
                if (expanded) {
                  fullscreenAdView.animateTransition(true, true);
                  if (this.owner.contentView.allowExit) {
                    this.owner.adView.onProgress(10);
                    TimedEventQueue queue = this.owner.eventQueue;
                    if (queue != null) {
                      queue.dispatchEvent(SCSConstants.VideoEvent.EXIT_FULLSCREEN);
                      this.owner.eventQueue.dispatchEvent(SCSConstants.VideoEvent.PLAYER_COLLAPSE);
                    }
                    if (((SASNativeVideoAdElement) adContent).p0) {
                      ((TouchableViewHolder) this.owner.touchViewHolder).setPanEnabled(false);
                    }
                  }
                }
                this.owner.contentView.setFullscreenMode(false);
                if (this.owner.useOverlay) {
                  this.owner.inlineView.setVisibility(0);
                  this.owner.fullscreenView.setVisibility(8);
                }
                this.owner.refreshState();
                this.owner.contentView.setScrollEnabled(false);
              }
            } else {
              fullscreenAdView.contentView.setFullscreenMode(true);
              if (this.owner.useOverlay) {
                this.owner.inlineView.setVisibility(8);
                this.owner.fullscreenView.setVisibility(0);
              }
              // Reads the owner's flag again instead of the captured value.
              if (!this.owner.expanded) {
                if (this.owner.useOverlay) {
                  this.owner.contentView.setVisibility(8);
                } else {
                  this.owner.contentView.setScrollEnabled(true);
                }
              }
              this.owner.refreshState();
              // Skipped when already expanded, so a repeated enter event does not send FULLSCREEN
              // and PLAYER_EXPAND a second time.
              if (expand) {
                this.owner.animateTransition(false, true);
                this.owner.adView.onProgress(9);
                TimedEventQueue eventQueue = this.owner.eventQueue;
                if (eventQueue != null) {
                  eventQueue.dispatchEvent(SCSConstants.VideoEvent.FULLSCREEN);
                  this.owner.eventQueue.dispatchEvent(SCSConstants.VideoEvent.PLAYER_EXPAND);
                }
                if (((SASNativeVideoAdElement) adContent).p0) {
                  ((TouchableViewHolder) this.owner.touchViewHolder).setPanEnabled(true);
                }
              }
            }
          }
          return;
        }
      default:
        if (actionEvent.type() == 0) {
        }
        return;
    }
  }

  /**
   * Only kind 0 has handling in onEvent.
   */
  public VideoFullscreenListener(FullscreenAdView fullscreenAdView, int i) {
    this.kind = i;
    this.owner = fullscreenAdView;
  }
}

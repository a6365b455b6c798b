/*
 * Applies a stored position and size to the controller's ad view. Then, unless the close position
 * is "none", it schedules a deferred close action and sets the close button position from the
 * close properties. A "resized" state event goes out first when the view was already resized.
 */
package app.sas.view;

import ad.display.BaseAdView2;
import ad.display.CloseButton;
import ad.display.DelayedCloseRunnable;
import ad.task.DeferredCall;

/**
 * Applies the resize layout and places the close button.
 **/
public final class PlacementTask implements Runnable {
  public final AdController owner;

  public final int width, height;

  public final int posY;

  public final int posX;

  public PlacementTask(final AdController owner, final int posX, final int posY, final int width,
      final int height) {
    this.owner = owner;
    this.posX = posX;
    this.posY = posY;
    this.width = width;
    this.height = height;
  }

  @Override
  public void run() {
    if (owner.adView.wasResized) {
      owner.fireStateEvent("resized", true);
    }
    // allowOffscreen from CloseProperties is passed through to the layout; the other arguments are
    // fixed.
    owner.adView.setLayout(null, posX, posY, width, height, false, owner.closeProperties.allowOffscreen, false, "none", false);
    if (!"none".equals(owner.closeProperties.customClosePosition)) {
      // setup the current close button position
      final BaseAdView2 adView = owner.adView;
      final Runnable action = new DeferredCall(PlacementTask.this, 5);
      adView.postRunnable(new DelayedCloseRunnable(adView, action, 1), false);
      final CloseButton close = adView.getCloseButton();
      // Codes: top-left 0, top-right 1, bottom-left 2, bottom-right 3, top-center 4, bottom-center
      // 5, center 6. The default "top-right" and any unknown string keep 1.
      int closeBtnPos = 1;
      if ("top-left".equals(owner.closeProperties.customClosePosition)) {
        closeBtnPos = 0;
      } else if ("top-center".equals(owner.closeProperties.customClosePosition)) {
        closeBtnPos = 4;
      } else if ("bottom-left".equals(owner.closeProperties.customClosePosition)) {
        closeBtnPos = 2;
      } else if ("bottom-center".equals(owner.closeProperties.customClosePosition)) {
        closeBtnPos = 5;
      } else if ("bottom-right".equals(owner.closeProperties.customClosePosition)) {
        closeBtnPos = 3;
      } else if ("center".equals(owner.closeProperties.customClosePosition) || "none".equals(owner.closeProperties.customClosePosition)) {
        closeBtnPos = 6;
      }
      close.setCloseButtonPosition(closeBtnPos);
    }
  }

}

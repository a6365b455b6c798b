/*
 * Runnable that either tells the controller it is ready (action 0) or resizes it; any other action
 * code selects the resize.
 */
package app.sas.view;

/**
 * Runs delayed actions of the ad controller.
 */
public final class DelayedResizeTask implements Runnable {
  private static final int READY = 0;

  public final AdController owner;

  public final int action;

  public DelayedResizeTask(final AdController owner, final int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (action) {
    case READY:
      owner.notifyReady();
      break;
    default:
      // State-change events are switched off around resize and turned back on after it.
      owner.adView.setEnableStateChangeEvent(false);
      owner.resize();
      owner.adView.setEnableStateChangeEvent(true);
      break;
    }
  }
}

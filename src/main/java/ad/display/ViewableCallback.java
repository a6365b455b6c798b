/*
 * ClickAction whose invoke reports the ad view as visible through the updater and returns null.
 */
package ad.display;

import of.ClickAction;

public final class ViewableCallback implements ClickAction {

    public final ViewabilityUpdater updater;

    public ViewableCallback(ViewabilityUpdater updater) {

        super();
        this.updater = updater;
    }

    @Override
    public final Object invoke() {
        updater.updateViewability(true);
        return null;
    }
}

/*
 * Turns raw device rotation readings into one of four screen orientation values. Only when that
 * value changes does it store it on the fullscreen view, post an update action to the UI thread
 * and log it.
 */
package ad.display;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import ad.view.ActionRunnable;

public final class OrientationListener extends OrientationEventListener {

    public final FullscreenAdView adView;

    public OrientationListener(FullscreenAdView adView, Context context) {

        super(context);
        this.adView = adView;
    }

    @Override
    public final void onOrientationChanged(int degrees) {

        final int orientation;

        // maps the device rotation in degrees to a screen orientation
        if (degrees > 315 || degrees <= 45) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees <= 135) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees > 225 && degrees <= 315) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }

        // The check keeps the frequent sensor callbacks from posting work while the mapped
        // orientation stays the same.
        if (orientation != adView.screenOrientation) {
            adView.screenOrientation = orientation;
            adView.mainThread.executeOnUiThread(new ActionRunnable(this, 27), false);
            qd.Logger.getInstance().debug("u1", "new currentScreenOrientation:"
                    + adView.screenOrientation);
        }
    }
}

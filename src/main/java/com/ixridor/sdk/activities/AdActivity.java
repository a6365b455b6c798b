/*
 * Hosts a full-screen ad activity whose behaviour comes from a BaseAdController picked by type.
 * start() launches it with the controller type as an extra, unless an AdActivity is already
 * resumed. onCreate turns that type into an expand or interstitial controller, sets the window
 * flags and inflates the controller's layout. From then on each lifecycle event is forwarded to
 * the controller and its content. The static resumed flag, set in onResume and cleared in onPause,
 * is shared by all instances and gates start().
 */
package com.ixridor.sdk.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import co.braterix.account.usecase.AccountUseCase;

import com.ixridor.sdk.activities.controllers.BaseActivityController$Type;
import com.ixridor.sdk.network.entities.Dimen;

import adutils.DeviceUtils;

import app.activity.ActivityController;
import app.activity.ExpandAdController;
import app.activity.BaseAdController;
import app.activity.InterstitialAdController;

import app.adform.AdUtils;

import adviews.LoadingView;

import adform.receivers.ExpandReceiver;

public class AdActivity extends Activity {

    /**
     * Wraps this activity and is handed to whichever controller onCreate builds.
     */
    public final AccountUseCase host = new AccountUseCase((Object) this);
    public BaseAdController controller;

    public static void start(Context context, ActivityController activityController) {
        // While any AdActivity sits between onResume and onPause, further start calls return
        // without launching anything.
        if (AdActivity.resumed) { // protect multiple AdActivities
            return;
        }
        Intent intent = activityController.prepareIntent(new Intent(context, AdActivity.class));
        // prepareIntent can cancel the launch by returning null.
        if (intent == null) {
            return;
        }
        intent.putExtra("CONTROLLER_TYPE", activityController.getType().getValue());
        // Needed because the context passed in may not be an Activity, and starting an activity
        // from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            DeviceUtils.logException("AdActivity must be declared in AndroidManifest.xml", ex);
        }
    }

    public static boolean resumed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hardware acceleration
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        Bundle extras = getIntent().getExtras();
        // Reads the type that start wrote; when the extra is absent it falls back to UNKNOWN's
        // value.
        BaseActivityController$Type type = BaseActivityController$Type.parseType(extras.getInt("CONTROLLER_TYPE", BaseActivityController$Type.UNKNOWN.getValue()));
        switch (type.ordinal()) {
            case 1: {
                // Ordinal 1 builds the expand controller, which goes fullscreen without a title
                // only when the WEB_EXTRA bundle does not ask for the status bar; window features
                // must be requested before setContentView.
                Bundle jsExtra = (Bundle) extras.get("WEB_EXTRA");
                boolean isShowStatusBar = jsExtra.getBoolean("OUTPUT_STATUS_BAR_VISIBILITY", false);
                if (!isShowStatusBar) {
                    requestWindowFeature(Window.FEATURE_NO_TITLE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
                this.controller = new ExpandAdController(this, extras, host);
                break;
            }
            case 3:
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Ordinals 3 and 4 both build an InterstitialAdController and always go
                // fullscreen; they differ only in the last argument, 0 or 1.
                this.controller = new InterstitialAdController(this, extras, host, 0);
                break;
            case 4:
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.controller = new InterstitialAdController(this, extras, host, 1);
                break;
            default:
                break;
        }
        // Any other ordinal leaves the controller null, so the activity logs the problem and
        // closes.
        if (controller == null) {
            DeviceUtils.logMessage("Error showing new window, problems initializing activity controller.");
            finish();
            return;
        }
        try {
            setContentView(controller.buildLayout());
        } catch (IllegalArgumentException e) {
            DeviceUtils.logException(e.getMessage(), e);
            // If buildLayout rejects its input, the controller is closed with the error text
            // instead of letting the activity crash.
            controller.close("Error creating an AdActivity controller: " + e.getMessage());
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The controller is closed after the default back handling, with no error message.
        controller.close(null);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // After forwarding the change to the content, the loading view is dimmed again at 0.44
        // alpha if dimming is on, then resized to the new screen size (b as width, c_3 as height).
        controller.createContent().onConfigurationChanged(newConfig);
        LoadingView loadingView = controller.loadingView;
        if (loadingView.dimBackground) {
            loadingView.background.setAlpha(0.44F);
        }
        Dimen screenSize = AdUtils.getScreenSize(loadingView.getContext());
        loadingView.setLayoutParams(new RelativeLayout.LayoutParams(screenSize.b, screenSize.c_3));
        loadingView.requestLayout();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        resumed = true;
        // A new receiver is created on every resume and kept on the controller, so that onPause
        // unregisters that same instance.
        ExpandReceiver receiver = new ExpandReceiver(new AccountUseCase(controller), 1);
        controller.receiver = receiver;
        IntentFilter filter = new IntentFilter("com.ixridor.app.GENERAL_ACTIVITY_RECEIVER");
        controller.context.registerReceiver(receiver, filter);
        controller.createContent().resume();
        super.onResume();
    }

    @Override
    public final void onPause() {
        resumed = false;
        // Undoes the registration made in onResume; the two calls must stay paired.
        controller.context.unregisterReceiver(controller.receiver);
        controller.createContent().pause();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The controller is null when onCreate finished early, so it is only torn down when it
        // exists.
        if (controller != null) {
            controller.onDestroy();
        }
        super.onDestroy();
    }

}

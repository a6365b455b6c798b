/*
 * Adds ad size checks and a placeholder view to the core parameter controller. getSizeError checks
 * one dimension against a minimum. applyLayoutSize and getDefaultAdSize use it to choose, per
 * dimension, between a requested size and a fallback. showPlaceholder sizes the container from
 * getDefaultAdSize, colors it and adds labels for a missing master tag and for each invalid
 * default dimension.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixridor.sdk.network.controllers.CoreParameterController;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.utils.AdSize;
import app.adform.AdUtils;
import ids.IdCounter;

import java.util.concurrent.atomic.AtomicInteger;

public class AdvertisingParameterController extends CoreParameterController {

    /**
     * setTextSize with a bare float uses scaled pixels, so the label is 10sp and follows the
     * user's font scale.
     */
    public static TextView createLabel(Context context, String text) {
        TextView view = new TextView(context);
        view.setTextSize(10f);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    /** Returns error message if the size is incorrect
     *
     */
    public static String getSizeError(AdSize.LayoutType layoutType, AdSize adSize) {
        if (layoutType == null || adSize == null) {
            return "Ad size not defined.";
        }
        // Both stay -1 unless the type is WIDTH or HEIGHT. A size of exactly -1 also counts as not
        // defined, while zero and other negatives fail the minimum check. For example, WIDTH 120
        // gives "Minimum supported WIDTH is 150, was provided 120."
        int min = -1;
        int size = -1;
        if (layoutType == AdSize.LayoutType.WIDTH) {
            size = adSize.width;
            min = 150;
        } else if (layoutType == AdSize.LayoutType.HEIGHT) {
            size = adSize.height;
            min = 30;
        }
        if (min == -1 || size == -1) {
            return "Ad " + layoutType.name() + " not defined.";
        }
        if (size < min) {
            return "Minimum supported " + layoutType.name() + " is " + min + ", was provided " + size + ".";
        }
        return null;
    }

    public static void applyLayoutSize(Context context, ViewGroup.LayoutParams params, Dimen requestedDimen, AdSize adSize) {
        // Valid sizes are in dp and are scaled by density, then floored: 320 at density 2.75 gives
        // 880 px. Invalid sizes fall back to requestedDimen without scaling. A null adSize fails
        // the check, so adSize.width is never read in that case.
        params.width = getSizeError(AdSize.LayoutType.WIDTH, adSize) == null ?
                (int) Math.floor(adSize.width * context.getResources().getDisplayMetrics().density) : requestedDimen.width;
        params.height = getSizeError(AdSize.LayoutType.HEIGHT, adSize) == null ?
                (int) Math.floor(adSize.height * context.getResources().getDisplayMetrics().density) : requestedDimen.height;
    }

    public final AdSize getDefaultAdSize(Context context) {
        AtomicInteger idCounter = IdCounter.nextId;
        // The base size is 728x90 on tablets and 320x50 otherwise. A fresh AdSize is built on each
        // call, so callers may change it.
        int adWidth = AdUtils.isTablet(context) ? 728 : 320;
        int adHeight = AdUtils.isTablet(context) ? 90 : 50;
        AdSize size = new AdSize(adWidth, adHeight);
        // Without a defaultSize, the base size is returned even when adSize is set.
        if (defaultSize == null) {
            return size;
        }
        // A set adSize wins over defaultSize, but each of its dimensions is used only if it is
        // valid.
        if (adSize != null) {
            if (getSizeError(AdSize.LayoutType.WIDTH, adSize) == null) {
                size.width = adSize.width;
            }
            if (getSizeError(AdSize.LayoutType.HEIGHT, adSize) == null) {
                size.height = adSize.height;
            }
        } else {
            // Example: with no adSize, a defaultSize of 100x250 on a phone keeps width 320, since
            // 100 is below 150, and takes height 250, giving 320x250.
            if (getSizeError(AdSize.LayoutType.WIDTH, defaultSize) == null) {
                size.width = defaultSize.width;
            }
            if (getSizeError(AdSize.LayoutType.HEIGHT, defaultSize) == null) {
                size.height = defaultSize.height;
            }

        }
        return size;
    }

    public final void showPlaceholder(ViewGroup adContainer) {
        AdSize defaultAdSize = getDefaultAdSize(adContainer.getContext());
        int adWidth = (int) Math.floor(defaultAdSize.width * adContainer.getContext().getResources().getDisplayMetrics().density);
        int adHeight = (int) Math.floor(defaultAdSize.height * adContainer.getContext().getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adWidth, adHeight);
        adContainer.setLayoutParams(params);
        adContainer.setBackgroundColor(Color.parseColor("#26ACF3"));
        LinearLayout linearLayout = new LinearLayout(adContainer.getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) params);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        adContainer.addView(linearLayout, contentParams);
        // A masterTagId of -1 adds the missing-tag label first, above any size labels.
        if (masterTagId == -1) {
            linearLayout.addView(createLabel(adContainer.getContext(), "Master TAG is missing!"));
        }
        // A null defaultSize yields "Ad size not defined." for both dimensions, so two labels
        // appear, such as "Ad size not defined. Using default value of 320."
        String sizeError = getSizeError(AdSize.LayoutType.WIDTH, defaultSize);
        if (sizeError != null) {
            linearLayout.addView(createLabel(adContainer.getContext(), sizeError + " Using default value of " + defaultAdSize.width + "."));
        }
        sizeError = getSizeError(AdSize.LayoutType.HEIGHT, defaultSize);
        if (sizeError != null) {
            linearLayout.addView(createLabel(adContainer.getContext(), sizeError + " Using default value of " + defaultAdSize.height + "."));
        }
    }
}

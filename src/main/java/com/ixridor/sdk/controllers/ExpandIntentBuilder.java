/*
 * Carries the data needed to open an expand activity and writes it into an Intent. prepareIntent
 * stores the expand properties in the bundle, then adds the bundle, the ad view's unique id, the
 * expand type value and the dim-overlay flag as extras, and registers the media object as the
 * listener on the application's ad service. getType marks this as an EXPAND activity controller.
 * The constructor keeps its arguments in Object-typed fields that prepareIntent casts back, so
 * these fields must hold the types the constructor accepts.
 */
package com.ixridor.sdk.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.activity.ActivityController;
import ad.view.AdContainerView;
import adview.ContractListener;
import adview.MediaObject;
import app.ads2.BannerEventListener;
import co.braterix.application.BrateRix;
import com.ixridor.sdk.activities.controllers.BaseActivityController$Type;
import com.ixridor.sdk.entities.ExpandProperties;
import com.ixridor.sdk.network.entities.AdformEnum;
import app.adform.AppContext;

public final class ExpandIntentBuilder implements ActivityController {
    public final Object extras;
    public final Object adContext;
    public final Object callback;
    public final Object expandProperties;
    /**
     * The only non-final field; prepareIntent calls getValue on it, so if it is null prepareIntent
     * throws.
     */
    public Object expandType;
    public final boolean dimOverlayEnabled;

    public ExpandIntentBuilder(Bundle bundle, MediaObject mediaObject, AdContext adContext, ExpandProperties expandProperties, AdformEnum.ExpandType expandType, boolean dimOverlayEnabled) {
        this.adContext = adContext;
        this.extras = bundle;
        this.expandProperties = expandProperties;
        this.expandType = expandType;
        this.dimOverlayEnabled = dimOverlayEnabled;
        this.callback = mediaObject;
    }

    // Reports a violated @NotNull contract of a parameter (indices other than 4..7) or of a return value (4..7).
    public static void throwNotNullViolation(int index) {
        boolean isReturnCheck = index >= 4 && index <= 7;
        String format = isReturnCheck
                ? "@NotNull method %s.%s must not return null"
                : "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        // The array length matches the number of placeholders in the chosen format: two for the
        // return message and three for the parameter message.
        Object[] args = new Object[isReturnCheck ? 2 : 3];
        // First slot: the parameter name for indices 1 to 3, the class name for 4 to 7, and
        // "returnType" for any other index, including 0.
        switch (index) {
            case 1:
                args[0] = "valueParameters";
                break;
            case 2:
                args[0] = "typeParameters";
                break;
            case 3:
                args[0] = "signatureErrors";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$PropagatedSignature";
                break;
            default:
                args[0] = "returnType";
                break;
        }
        // Second slot: the method name for indices 4 to 7 and the class name otherwise. For
        // example, index 2 reports parameter "typeParameters" of that class's "<init>".
        switch (index) {
            case 4:
                args[1] = "getReturnType";
                break;
            case 5:
                args[1] = "getValueParameters";
                break;
            case 6:
                args[1] = "getTypeParameters";
                break;
            case 7:
                args[1] = "getErrors";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/SignaturePropagator$PropagatedSignature";
                break;
        }
        if (!isReturnCheck) {
            args[2] = "<init>";
        }
        String message = String.format(format, args);
        // This method always throws and never returns normally.
        throw isReturnCheck ? new IllegalStateException(message) : new IllegalArgumentException(message);
    }

    @Override
    public final BaseActivityController$Type getType() {
        return BaseActivityController$Type.EXPAND;
    }

    @Override
    public final Intent prepareIntent(Intent intent) {
        Bundle extras = (Bundle) this.extras;
        // The bundle passed to the constructor is changed in place: the properties are added
        // before it is attached, so the caller's bundle also gains this entry.
        extras.putSerializable("EXTRA_EXPAND_PROPERTIES", (ExpandProperties) this.expandProperties);
        AdContext adContext = (AdContext) this.adContext;
        BannerEventListener eventListener = (BannerEventListener) adContext.eventListener;
        int kind = eventListener.kind;
        AdContainerView adView = eventListener.adView;
        String uniqueId;
        // Both branches read the same unique id, so kind 8 and every other kind produce the same
        // extra.
        switch (kind) {
            case 8:
                uniqueId = adView.getUniqueId();
                break;
            default:
                uniqueId = adView.getUniqueId();
                break;
        }
        intent.putExtra("BUNDLE_ACTIVITY_UNIQUE_ID", uniqueId);
        intent.putExtra("WEB_EXTRA", extras);
        // The intent stores the result of getValue(), not the enum itself, so the receiving
        // activity must read it in that form.
        intent.putExtra("EXPAND_TYPE", ((AdformEnum.ExpandType) this.expandType).getValue());
        intent.putExtra("DIM_OVERLAY_ENABLED", this.dimOverlayEnabled);
        // The application context must be a BrateRix. Each call replaces whatever listener was
        // registered on the ad service before.
        Context context = (Context) adContext.context;
        ((BrateRix) (AppContext) context.getApplicationContext()).getAdApplicationService().listener = (ContractListener) this.callback;
        return intent;
    }
}

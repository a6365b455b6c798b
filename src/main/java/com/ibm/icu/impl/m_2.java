package com.ibm.icu.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import coil.Coil;
import coil.request.ImageRequest;

import dagger.hilt.EntryPoints;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers of the app's glue code: state checks, list building, entry-point lookup and
 * image loading.
 */
public final class m_2 {
    private m_2() {
    }

    /**
     * Fails with the message when the condition does not hold.
     */
    public static void g(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Runs the action when the toolbar's navigation icon is clicked.
     */
    public static void L(com.google.android.material.appbar.MaterialToolbar toolbar, kotlin.jvm.functions.Function0<?> action) {
        toolbar.setNavigationOnClickListener(v -> action.invoke());
    }

    /**
     * A fixed-size list over the elements, in their order.
     */
    public static <T> List<T> E(T[] elements) {
        return Arrays.asList(elements);
    }

    /**
     * The entry point of the given type that the component (or the component of the holder)
     * implements.
     */
    public static <T> T m(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }

    /**
     * Loads the image at the url: onPlaceholder gets the placeholder when the load starts, onBitmap
     * the loaded bitmap, onError the error drawable when the load fails.
     */
    public static void H(Context context, String url, Function1<Bitmap, Unit> onBitmap,
                         Function1<Drawable, Unit> onPlaceholder, Function1<Drawable, Unit> onError) {
        ImageRequest request = new ImageRequest.Builder(context)
                .data(url)
                .target(
                        placeholder -> onPlaceholder.invoke(placeholder),
                        error -> onError.invoke(error),
                        result -> {
                            onBitmap.invoke(((BitmapDrawable) result).getBitmap());
                            return Unit.INSTANCE;
                        })
                .build();
        Coil.imageLoader(context).enqueue(request);
    }
}

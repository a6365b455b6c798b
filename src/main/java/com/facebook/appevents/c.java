package com.facebook.appevents;

import android.content.Context;

/**
 * Checks of the dependency graph: d() fails on a binding that yields null; z() tells whether the
 * Hilt fragment get-context fix is disabled (it is not: a detached fragment returns no context).
 */
public final class c {
    private c() {
    }

    public static <T> T d(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static boolean z(Context context) {
        return false;
    }
}

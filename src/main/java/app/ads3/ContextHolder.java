/*
 * Immutable wrapper that keeps one Android Context reference.
 */
package app.ads3;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

}

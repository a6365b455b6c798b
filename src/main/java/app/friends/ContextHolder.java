/*
 * Keeps one Context, set at construction and readable by anyone.
 */
package app.friends;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

}

/*
 * Holds an Android Context in a public final field, set once at construction, so other code can
 * read it later.
 */
package app.auth.ui;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

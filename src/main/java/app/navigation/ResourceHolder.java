/*
 * Holds an Android Context in a public final field, set once when the holder is created.
 */
package app.navigation;

import android.content.Context;

public final class ResourceHolder {
    public final Context context;

    public ResourceHolder(Context context) {
        this.context = context;
    }
}

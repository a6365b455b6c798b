/*
 * Holds a Context given at construction in a final field.
 */
package app.invitations;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}

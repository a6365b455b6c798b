/*
 * Holds a Context supplied once at construction in a final field.
 */
package app.gameinit;

import android.content.Context;

public final class GameContextHolder {
    public final Context context;

    public GameContextHolder(Context context) {
        this.context = context;
    }
}

/*
 * Carries an Android Context in one final field for later use.
 */
package app.categories2;

import android.content.Context;

public final class FeedContextHolder {
    public final Context context;

    public FeedContextHolder(Context context) {
        this.context = context;
    }
}

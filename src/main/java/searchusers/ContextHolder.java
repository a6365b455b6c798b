package searchusers;

import android.content.Context;

/**
 * Holds the context the user search screen reads its texts from.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

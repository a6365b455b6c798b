package app.vouchers;

import android.content.Context;

/**
 * Holds the context the vouchers screen reads its texts from.
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

package networkerror;

import android.content.Context;

/**
 * Keeps an Android Context passed at construction in an unchanging field.
 */
public final class NetworkContextHolder {
    public final Context context;

    public NetworkContextHolder(Context context) {
        this.context = context;
    }
}

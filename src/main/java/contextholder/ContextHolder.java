/*
 * Wraps an Android Context in a holder that is fixed at construction.
 */
package contextholder;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}

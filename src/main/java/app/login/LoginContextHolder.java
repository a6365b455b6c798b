/*
 * Wraps an Android Context in one final field so it can be passed along.
 */
package app.login;

import android.content.Context;

public final class LoginContextHolder {
    public final Context context;

    public LoginContextHolder(Context context) {
        this.context = context;
    }
}

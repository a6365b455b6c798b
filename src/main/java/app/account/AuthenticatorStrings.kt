/*
 * Reads the authenticator label from the app's string resources through the given Context.
 */
package app.account

import android.content.Context
import co.braterix.R

class AuthenticatorStrings(val context: Context) {
    fun getAuthenticatorLabel(): String {
        return context.getString(R.string.authenticator)
    }
}

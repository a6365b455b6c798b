/*
 * Looks up the localized network, authorization and fallback error messages from string resources
 * through the held Context.
 */
package errors

import android.content.Context
import co.braterix.R

class ErrorMessages(private val context: Context) {

    fun getNetworkErrorMessage(): String {
        return context.getString(R.string.network_server_unreachable)
    }

    fun getAuthErrorMessage(): String {
        return context.getString(R.string.authorization_api_error)
    }

    fun getUnknownErrorMessage(): String {
        return context.getString(R.string.unknown_error)
    }
}

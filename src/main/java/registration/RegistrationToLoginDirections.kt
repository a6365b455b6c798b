/*
 * Navigation action from registration to login that passes an optional email as a Bundle argument.
 */
package registration

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

public data class RegistrationToLoginDirections(
    public val email: kotlin.String?,
) : NavDirections {
    override public val actionId: Int = R.id.actionRegistrationToLogin

    /**
     * Builds a fresh Bundle on each read; a null email is still stored under the email key.
     */
    override public val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }

    override fun toString(): String = "ActionRegistrationToLogin(email=$email)"
}

/*
 * Navigation arguments for the login form, read from a Bundle by fromBundle.
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFormFragmentArgs(
    val email: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : LoginFormFragmentArgs {
            // The loader is set before any read so the bundle uses this class's loader.
            bundle.classLoader = LoginFormFragmentArgs::class.java.classLoader
            val email: String
            // A missing key gives an empty email, but a key stored with a null value throws
            // IllegalArgumentException.
            if(bundle.containsKey("email")) {
                email = bundle.getString("email") ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            } else {
                email = ""
            }
            return LoginFormFragmentArgs(email)
        }
    }
}

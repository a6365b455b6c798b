/*
 * Groups the Facebook callback manager, login manager and host fragment, with read permissions for
 * email and public profile.
 */
package navigation2

import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.login.LoginManager

class FacebookLoginSession(
    val callback: CallbackManager,
    val fragment: Fragment,
    val manager: LoginManager,
) {
    companion object {
        val READ_PERMISSIONS: List<String> = listOf("email", "public_profile")
    }
}

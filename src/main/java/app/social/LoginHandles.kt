/*
 * Bundles the Facebook SDK's CallbackManager and LoginManager so they are passed together.
 */
package app.social

import com.facebook.CallbackManager
import com.facebook.login.LoginManager

class LoginHandles(val callback: CallbackManager, val manager: LoginManager)

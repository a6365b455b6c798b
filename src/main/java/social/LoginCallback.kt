package social

import app.social.FacebookData
import app.social.LoginHandles
import co.braterix.authentication.domain.error.FacebookLoginCancelled
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the waiting Facebook login with its result. The callback unregisters itself first, so
 * the continuation is resumed at most once per login.
 */
class LoginCallback(
    private val handles: LoginHandles,
    private val continuation: Continuation<FacebookData>
) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        handles.manager.unregisterCallback(handles.callback)
        val token = result.accessToken
        continuation.resume(FacebookData(token.userId, token.token))
    }

    override fun onCancel() {
        handles.manager.unregisterCallback(handles.callback)
        continuation.resumeWithException(FacebookLoginCancelled)
    }

    override fun onError(error: FacebookException) {
        handles.manager.unregisterCallback(handles.callback)
        continuation.resumeWithException(error)
    }
}

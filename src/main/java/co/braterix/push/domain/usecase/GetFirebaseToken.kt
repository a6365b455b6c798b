/*
 * Fetches the Firebase messaging token as a suspend call by bridging the token Task into a
 * coroutine with suspendCoroutine. The completion and failure listeners receive the continuation,
 * and the completion listener also gets this instance.
 */
package co.braterix.push.domain.usecase

import co.braterix.push.error.FirebaseTokenNotAvailable
import com.google.firebase.messaging.FirebaseMessaging
import logging.Log2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import push.token.PushTokenCompleteListener
import push.token.PushTokenFailureListener

class GetFirebaseToken(private val messaging: FirebaseMessaging) {

    // Falls back to "N/A" when the token can't be obtained.
    suspend operator fun invoke(): String {
        return runCatching {
            suspendCoroutine<String> {
                messaging.token.addOnCompleteListener(PushTokenCompleteListener(this, it))
                    .addOnFailureListener(PushTokenFailureListener(it))
            }
        }.getOrDefault("N/A")
    }

    /**
     * Logs a FirebaseTokenNotAvailable error without throwing it, then resumes the waiting caller
     * with "N/A".
     */
    fun resumeWithNotAvailable(continuation: Continuation<String>) {
        val throwable = FirebaseTokenNotAvailable()
        Log2.i("Firebase token not available: $throwable")
        continuation.resume("N/A")
    }
}

/*
 * Turns a finished Task<String> into a resumed coroutine, giving the continuation either the token
 * or, through the use case, its not-available result.
 */
package push.token

import co.braterix.push.domain.usecase.GetFirebaseToken
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation

class PushTokenCompleteListener(
    val useCase: GetFirebaseToken,
    continuation: Continuation<String>,
): OnCompleteListener<String> {

    val continuation: Continuation<String> = continuation

    override fun onComplete(it: Task<String>) {
        if(!it.isSuccessful) {
            useCase.resumeWithNotAvailable(continuation)
            return
        }
        // A successful task whose result is null is treated the same as a failed one.
        it.result?.let { result -> continuation.resumeWith(Result.success(result)) } ?: useCase.resumeWithNotAvailable(continuation)
    }
}

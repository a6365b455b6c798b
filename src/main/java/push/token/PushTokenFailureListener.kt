/*
 * Resumes the waiting continuation when the token task fails.
 */
package push.token

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation

class PushTokenFailureListener(
    continuation: Continuation<String>,
): OnFailureListener {

    val continuation: Continuation<String> = continuation

    override fun onFailure(exception: Exception) {
        // The exception is dropped, and the caller gets the string "N/A" as a normal result, not
        // as an error.
        continuation.resumeWith(Result.success("N/A"))
    }

}

package push.token

import com.google.android.gms.tasks.OnFailureListener
import gf.c
import gf.h_2

class PushTokenFailureListener(
    continuation: h_2<String>,
): OnFailureListener {

    val continuation: c<String> = continuation

    override fun onFailure(exception: Exception) {
        // A failure resumes with "N/A" instead of a token, so the exception never reaches the
        // caller.
        continuation.resumeWith(Result.success("N/A"))
    }

}

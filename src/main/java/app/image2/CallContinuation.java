/*
 * Bridges an OkHttp Call to a waiting continuation in both directions. As the Call's Callback, it
 * resumes the continuation with the Response on success, or with a failure Result built from the
 * IOException on error. As Callback2, its invoke cancels the call.
 */
package app.image2;

import callbacks.Callback2;

import coroutines.Continuation;
import coroutines.ContinuationHolder;

import core.Unit;

import java.io.IOException;

import kotlin.Result;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class CallContinuation implements Callback, Callback2 {
  public final Call call;
  public final Continuation continuation;

  public CallContinuation(Call call, ContinuationHolder continuationHolder) {
    this.call = call;
    this.continuation = continuationHolder;
  }

  @Override
  public void onFailure(Call call, IOException iOException) {
    boolean active;
    if (!call.isCanceled()) {
      active = true;
    } else {
      active = false;
    }
    // A cancelled call is not reported as a failure.
    if (active) {
      Result.Failure failure = kotlin.a_2.b(iOException);
      continuation.resumeWith(failure);

    }
  }

  @Override
  public void onResponse(Call call, Response response) {
    int i = Result.c;
    // The Response itself is passed as the resumed value.
    continuation.resumeWith(response);
  }

  @Override
  public Object invoke(Object obj) {
    try {
      // Any exception from cancel is swallowed, so invoke always returns Unit.INSTANCE.
      call.cancel();
    } catch (Throwable th) {
    }
    return Unit.INSTANCE;
  }
}

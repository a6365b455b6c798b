/*
 * A lifecycle observer that resumes its continuation with Unit.INSTANCE each time the owner
 * reaches onStart; every other lifecycle callback keeps the interface's default behaviour.
 */
package app.image2;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import core.Unit;

import coroutines.Continuation;
import coroutines.ContinuationHolder;

import kotlin.Result;

public final class ContinuationObserver implements DefaultLifecycleObserver {
  public final Continuation continuation;

  public ContinuationObserver(ContinuationHolder continuationHolder) {
    this.continuation = continuationHolder;
  }

  @Override
  public final void onStart(LifecycleOwner lifecycleOwner) {
    int i = Result.c;
    continuation.resumeWith(Unit.INSTANCE);
  }
}

/*
 * Lifecycle observer with start, completion and cancel hooks, where only start() must be
 * implemented.
 */
package image.request;

import androidx.lifecycle.DefaultLifecycleObserver;

public interface RequestLifecycleObserver extends DefaultLifecycleObserver {
  default void onCancel() {}

  default void complete() {}

  void start();
}

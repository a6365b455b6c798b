/*
 * Wraps a Context in a small holder that MainActivityInjector stores on the activity.
 */
package app.main;

import android.content.Context;

public final class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }
}

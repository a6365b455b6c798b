/*
 * When the dialog is cancelled, posts an ActionRunnable carrying this listener and code 11 to the
 * main-thread handler instead of acting inside the callback.
 */
package app.sas.view;

import android.content.DialogInterface;

import ad.util.MainThread;
import ad.view.ActionRunnable;

/**
 * Dialog cancel listener.
 **/
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  public final AdController owner;

  public DialogCancelListener(final AdController owner) {
    this.owner = owner;
  }

  @Override
  public void onCancel(final DialogInterface dialog) {
    MainThread.getHandler().post(new ActionRunnable(this, 11));
  }
}

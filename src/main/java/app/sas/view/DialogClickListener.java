/*
 * Handles a dialog button: action 0 posts an ActionRunnable with code 10 to the main-thread
 * handler, and any other action closes the controller right away.
 */
package app.sas.view;

import android.content.DialogInterface;

import ad.util.MainThread;
import ad.view.ActionRunnable;

/**
 * Dialog click listener.
 **/
public final class DialogClickListener implements DialogInterface.OnClickListener {
  private static final int POST_ACTION = 0;

  public final AdController owner;

  public final int action;

  public DialogClickListener(final AdController owner, final int action) {
    this.action = action;
    this.owner = owner;

  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    // The clicked button index is ignored; only the action given at construction decides what
    // happens.
    switch (action) {
    case POST_ACTION:
      MainThread.getHandler().post(new ActionRunnable(this, 10));
      break;

    default:
      owner.close();
      break;
    }
  }

}

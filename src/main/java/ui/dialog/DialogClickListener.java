package ui.dialog;

import android.content.DialogInterface;
import android.support.v4.media.n_2;
import android.support.v4.media.AdSdkTask;

import of.ClickAction;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final java.lang.Runnable runnable;

    public DialogClickListener(java.lang.Runnable runnable, int kind) {
        this.kind = kind;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both kinds cast runnable to AdSdkTask, so any other type throws ClassCastException. The dialog
        // is dismissed only after the action returns.
        switch (kind) {
            case 0:
                ((ClickAction) ((AdSdkTask) runnable).target).invoke();
                dialogInterface.dismiss();
                break;
            default:
                ((ClickAction) ((n_2) ((AdSdkTask) runnable).value).f).invoke();
                dialogInterface.dismiss();
                break;
        }
    }
}

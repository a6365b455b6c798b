package ui.dialog;

import android.content.DialogInterface;
import android.support.v4.media.n_2;
import android.support.v4.media.o_2;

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
        // Both kinds cast runnable to o_2, so any other type throws ClassCastException. The dialog
        // is dismissed only after the action returns.
        switch (kind) {
            case 0:
                ((ClickAction) ((o_2) runnable).d).invoke();
                dialogInterface.dismiss();
                break;
            default:
                ((ClickAction) ((n_2) ((o_2) runnable).c_3).f).invoke();
                dialogInterface.dismiss();
                break;
        }
    }
}

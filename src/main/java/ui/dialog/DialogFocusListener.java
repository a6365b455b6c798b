/*
 * Focus listener that, when its view gains focus, changes two window flags and the soft input mode
 * of the AlertDialog held in report.b.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

public final class DialogFocusListener implements View.OnFocusChangeListener {
    public final com.smartadserver.android.library.components.transparencyreport.a_2 report;

    public DialogFocusListener(com.smartadserver.android.library.components.transparencyreport.a_2 ads) {
        this.report = ads;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Window window;
        Window window2;
        Window window3;
        // Losing focus does nothing, so the changes made here are not undone later.
        if (z) {
            // report.b is read again before each step, and both the dialog and its window are
            // null-checked, so a missing dialog or window skips that step without throwing.
            com.smartadserver.android.library.components.transparencyreport.a_2 report = this.report;
            AlertDialog alertDialog = report.b;
            if (alertDialog != null && (window3 = alertDialog.getWindow()) != null) {
                window3.clearFlags(8);
            }
            AlertDialog alertDialog2 = report.b;
            if (alertDialog2 != null && (window2 = alertDialog2.getWindow()) != null) {
                window2.clearFlags(131072);
            }
            AlertDialog alertDialog3 = report.b;
            // This last check returns early instead of skipping, since nothing follows it.
            if (alertDialog3 == null || (window = alertDialog3.getWindow()) == null) {
                return;
            }
            window.setSoftInputMode(5);
        }
    }
}

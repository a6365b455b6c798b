/*
 * Text watcher that copies the typed text into report.g and enables the dialog's button -1 only
 * while the text is non-empty.
 */
package ui.dialog;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class DialogTextWatcher implements TextWatcher {
    public final com.smartadserver.android.library.components.transparencyreport.a_2 report;

    public DialogTextWatcher(com.smartadserver.android.library.components.transparencyreport.a_2 ads) {
        this.report = ads;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String obj;
        com.smartadserver.android.library.components.transparencyreport.a_2 report = this.report;
        // A null Editable, or a null toString result, is stored as an empty string, so this method
        // never sets report.g to null.
        if (editable == null || (obj = editable.toString()) == null) {
            obj = "";
        }
        report.g = obj;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        AlertDialog alertDialog = this.report.b;
        View button = alertDialog != null ? alertDialog.getButton(-1) : null;
        if (button != null) {
            // Example: deleting the last character gives length 0 and disables the button, while
            // typing one character enables it; a null dialog or button leaves everything
            // unchanged.
            button.setEnabled(charSequence != null && charSequence.length() > 0);
        }
    }
}

/*
 * Receives edited text together with the index of the field that changed.
 */
package app.callback;

import android.text.Editable;

public interface IndexedTextListener {
    void onTextChanged(int index, Editable text);
}

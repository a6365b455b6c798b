/*
 * Adapts the data binding AfterTextChanged hook to an IndexedTextListener. Each edit is tagged
 * with the position given at construction, so one shared listener can tell which field changed.
 */
package app.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IndexedTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
    public final int position;
    public final IndexedTextListener listener;

    public IndexedTextWatcher(IndexedTextListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onTextChanged(position, s);
    }
}

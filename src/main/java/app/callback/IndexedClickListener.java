/*
 * Turns a view click into an IntCallback call that carries the position fixed at construction, so
 * one callback can serve many rows.
 */
package app.callback;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int position;
    public final IntCallback callback;

    public IndexedClickListener(IntCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }



    @Override
    public void onClick(View v) {
        callback.onItemSelected(position);
    }
}

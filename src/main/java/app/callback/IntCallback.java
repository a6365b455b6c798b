/*
 * Receives a single int, which IndexedClickListener uses to pass a clicked row's position.
 */
package app.callback;

public interface IntCallback {
    void onItemSelected(int pos);
}

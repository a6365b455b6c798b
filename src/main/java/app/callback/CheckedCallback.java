package app.callback;

/**
 * Receives the new state of a check box or switch that a CheckedChangeListener watches.
 */
public interface CheckedCallback {
    void onCheckedChanged(boolean checked);
}

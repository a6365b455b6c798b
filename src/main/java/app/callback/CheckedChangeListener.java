/*
 * Adapts a CompoundButton checked-change event to a CheckedCallback, passing on only the new
 * checked state and dropping the button.
 */
package app.callback;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedCallback target;

    public CheckedChangeListener(CheckedCallback cl, int id) {
        this.target = cl;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.target.onCheckedChanged(isChecked);
    }
}

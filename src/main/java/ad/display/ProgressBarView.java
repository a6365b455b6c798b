/*
 * Builds a progress row from a layout resource: a seek bar plus elapsed and remaining time labels
 * styled with the owner's typeface, starting hidden.
 */
package ad.display;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import co.braterix.R;

public final class ProgressBarView extends LinearLayout {

    public final SeekBar seekBar;
    public final TextView elapsedTimeView;
    public final TextView remainingTimeView;
    public final ScrollContext owner;

    public ProgressBarView(ScrollContext owner, Context context) {

        super(context);
        this.owner = owner;
        // Inflating with this as root attaches the layout's children to this view, so the
        // findViewById lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.progress_bar_layout, this);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // GONE also takes no space in the parent until the visibility is changed.
        setVisibility(GONE);

        seekBar = findViewById(R.id.seekBar);
        // With no thumb and the bar disabled, it is display-only: progress is set from code, not
        // by touch.
        seekBar.setThumb(null);
        seekBar.setEnabled(false);

        elapsedTimeView = findViewById(R.id.elapsedTimeTextView);
        // owner.typeface is read here, so it must already be set on the owner when this view is
        // built.
        elapsedTimeView.setTypeface(owner.typeface);
        elapsedTimeView.setTextColor(Color.WHITE);
        elapsedTimeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // Placeholder text shown until a time is set.
        elapsedTimeView.setText("-:--");

        remainingTimeView = findViewById(R.id.remainingTimeTextView);
        remainingTimeView.setTypeface(owner.typeface);
        remainingTimeView.setTextColor(Color.WHITE);
        remainingTimeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        remainingTimeView.setText("-:--");
    }
}

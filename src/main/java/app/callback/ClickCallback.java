package app.callback;

import android.view.View;

/**
 * View click listener that forwards each click to its handler with the id given at creation.
 */
public final class ClickCallback implements View.OnClickListener {
    public final ClickHandler handler;
    public final int id;

    public ClickCallback(ClickHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        handler.onClick(id);
    }
}

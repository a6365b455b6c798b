package app.friends;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import co.braterix.R;

import of.a_2;

/**
 * Type 0 reacts only to actionInvitations; any other type reacts only to actionDone. Both run the
 * same action.
 */
public final class MenuItemClickListener implements Toolbar.OnMenuItemClickListener {
    public final int type;
    public final a_2 action;

    public MenuItemClickListener(a_2 action, int type) {
        this.type = type;
        this.action = action;
    }

    /**
     * Callback that will be run when a menu item is selected.
     *
     * @param item The menu item that was selected.
     * @return True if the menu item selection was handled, false otherwise.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        boolean val;
        // Returning false for other items reports them as not handled.
        if (type != 0) {
            int id = item.getItemId();
            int idAll = R.id.actionDone;
            if (id == idAll) {
                action.invoke();
                val = true;
                return val;
            } else {
                val = false;
                return val;
            }
        }

        // Type 0 path: the action runs only for the invitations item.
        int id2 = item.getItemId();
        int idSchedule = R.id.actionInvitations;
        if (id2 == idSchedule) {
            action.invoke();
            val = true;
        } else {
            val = false;
        }

        return val;
    }

}

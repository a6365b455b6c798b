package app.callback;

import functions.ClickAction;

public final class VoidCallbackInvoker implements ClickAction {
    public final VoidCallback action;

    public VoidCallbackInvoker(VoidCallback action) {
        this.action = action;
    }

    /**
     * Runs the action; the returned value is always null.
     */
    @Override
    public Object invoke() {
        this.action.onAction();
        return null;
    }
}

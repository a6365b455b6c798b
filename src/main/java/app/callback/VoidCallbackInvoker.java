/*
 * Lets a VoidCallback be passed where Kotlin expects a Function0; invoke() runs the action and
 * then returns null in every case.
 */
package app.callback;

import kotlin.jvm.functions.Function0;

public final class VoidCallbackInvoker implements Function0<Object> {
    public final VoidCallback action;

    public VoidCallbackInvoker(VoidCallback action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        this.action.onAction();
        return null;
    }
}

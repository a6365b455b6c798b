/*
 * A parameterless action, which VoidCallbackInvoker wraps as a Kotlin Function0.
 */
package app.callback;

public interface VoidCallback {
    void onAction();
}

/*
 * Exposes one shared SharedLogHolder, created when the class is initialized.
 */
package app.valmero;

import app.logging.SharedLogHolder;

public final class SharedInstanceHolder {
    public static final SharedLogHolder instance = new SharedLogHolder();
}

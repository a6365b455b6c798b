/*
 * Supplies a View through its single getView method.
 */
package com.ixridor.sdk.controllers;

import android.view.View;

public interface ViewProvider {
    View getView();
}

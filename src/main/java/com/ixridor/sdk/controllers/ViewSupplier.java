/*
 * Exposes a View to callers through a single getView method.
 */
package com.ixridor.sdk.controllers;

import android.view.View;

public interface ViewSupplier {
    View getView();
}

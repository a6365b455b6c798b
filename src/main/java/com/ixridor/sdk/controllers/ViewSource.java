/*
 * Interface with one method, getView, that returns a View.
 */
package com.ixridor.sdk.controllers;

import android.view.View;

public interface ViewSource {
    View getView();
}

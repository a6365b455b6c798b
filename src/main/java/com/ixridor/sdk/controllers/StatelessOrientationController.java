/*
 * Orientation controller that stores an AdCallbacks callback in the inherited binding field.
 */
package com.ixridor.sdk.controllers;

import ad.view.AdCallbacks;

public class StatelessOrientationController extends AbsOrientationController {

    public StatelessOrientationController(AdCallbacks callback) {
        super();
        this.binding = callback;
    }
}

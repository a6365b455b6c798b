/*
 * Orientation controller that stores an AboutBindingBase callback in the inherited binding field.
 */
package com.ixridor.sdk.controllers;

public class StatefullOrientationController extends AbsOrientationController {

    public StatefullOrientationController(AboutBindingBase callback) {
        super();
        this.binding = callback;
    }
}
